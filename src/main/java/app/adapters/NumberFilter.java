/*
 * Filters NumberAdapter's entries by a case-insensitive substring test on the name and code joined
 * by a space. A null or empty query restores the full list. performFiltering builds a new list
 * from allNumbers without changing the adapter. publishResults then replaces visibleNumbers and
 * notifies the list. For example, "pol" matches "Police 122".
 */
package app.adapters;

import android.widget.Filter;

import com.pelvavo.khadamatal.models.NumberEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NumberFilter extends Filter {
    public final NumberAdapter adapter;

    public NumberFilter(NumberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence query) {
        FilterResults results = new FilterResults();
        ArrayList<NumberEntry> filtered = new ArrayList<>();

        NumberAdapter adapter = this.adapter;
        // The emptiness check comes before trimming. A query of only spaces becomes an empty key,
        // which every entry contains, so it shows everything.
        if (query != null && query.length() != 0) {
            String key = query
                    .toString()
                    .trim()
                    .toLowerCase(Locale.ROOT);

            for (NumberEntry item : adapter.allNumbers) {
                String searchableText = (item.getName() + " " + item.getCode())
                        .toLowerCase(Locale.ROOT);

                if (searchableText.contains(key)) {
                    filtered.add(item);
                }
            }
        } else {
            filtered.addAll(adapter.allNumbers);
        }

        results.values = filtered;
        results.count = filtered.size();

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.visibleNumbers.clear();
        adapter.visibleNumbers.addAll((List<NumberEntry>) results.values);
        adapter.notifyDataSetChanged();
    }
}
