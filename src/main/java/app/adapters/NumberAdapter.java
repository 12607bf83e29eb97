/*
 * Turns raw text lines into NumberEntry name and code pairs and shows them in a filterable list.
 * allNumbers keeps the full set and visibleNumbers the shown subset. getCount, getItem and getView
 * read only visibleNumbers, which NumberFilter replaces on each filter run. Parsing tries a
 * trailing code first, then a leading code, and otherwise keeps the whole line as the name with an
 * empty code.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.Numbers_interest;
import com.pelvavo.khadamatal.models.NumberEntry;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberAdapter extends ArrayAdapter {

    /**
     * Group 1 lazily takes the name and group 2 takes a 1 to 4 digit code with an optional plus on
     * either side at the end. For example, "Police 122" gives name "Police" and code "122".
     */
    public static final Pattern phonePattern =
            Pattern.compile("^(.*?)\\s*(\\+?\\d{1,4}\\+?)\\s*$");

    /**
     * This copy and visibleNumbers are separate lists built from data, so filtering reorders
     * neither the caller's list nor the full set.
     */
    public final ArrayList<NumberEntry> allNumbers;
    public final ArrayList<NumberEntry> visibleNumbers;
    public final LayoutInflater inflater;

    public NumberAdapter(ArrayList<NumberEntry> data, Numbers_interest context) {
        super(context, R.layout.custom_telephone_row, data);

        this.inflater = LayoutInflater.from(context);
        this.allNumbers = new ArrayList<>(data);
        this.visibleNumbers = new ArrayList<>(data);
    }

    /**
     * Each input line adds exactly one entry, so the result has the same length as the input, and
     * null input gives an empty list.
     */
    public static ArrayList<NumberEntry> parseNumbers(String[] rawNumbers) {
        ArrayList<NumberEntry> result = new ArrayList<>();

        if (rawNumbers == null) {
            return result;
        }

        for (String rawNumber : rawNumbers) {
            // A null or blank line becomes an empty entry rather than being skipped, which keeps
            // positions aligned with the input.
            if (rawNumber == null || rawNumber.trim().isEmpty()) {
                result.add(new NumberEntry("", ""));
                continue;
            }

            String text = rawNumber.trim();
            boolean added = false;

            Matcher matcher = phonePattern.matcher(text);

            if (matcher.matches()) {
                String name = matcher.group(1).trim();
                String code = normalizeCountryCode(matcher.group(2));

                // When the name is empty, the line falls through to the next pattern. For example,
                // "122" matches with no name, fails the next pattern, which needs a space and a
                // name, and is kept as name "122" with no code.
                if (!name.isEmpty()) {
                    result.add(new NumberEntry(name, code));
                    added = true;
                }
            }

            if (!added) {
                // Handles the code-first form. For example, "+20 Egypt" gives code "+20" and name
                // "Egypt".
                Matcher spacedMatcher = Pattern
                        .compile("^(\\+?\\d{1,4}\\+?)\\s+(.+)$")
                        .matcher(text);

                if (spacedMatcher.matches()) {
                    String code = normalizeCountryCode(spacedMatcher.group(1));
                    String name = spacedMatcher.group(2).trim();

                    result.add(new NumberEntry(name, code));
                    added = true;
                }
            }

            if (!added) {
                result.add(new NumberEntry(text, ""));
            }
        }

        return result;
    }

    /**
     * Collapses "++" to "+" and moves a trailing plus to the front, so "20+" becomes "+20". A
     * single digit with no plus is zero-padded, so "7" becomes "07". A string with a plus on both
     * ends, such as "+20+", is left as it is.
     */
    public static String normalizeCountryCode(String code) {
        if (code == null) {
            return "";
        }

        String value = code.trim().replace("++", "+");

        if (value.endsWith("+") && !value.startsWith("+")) {
            value = "+" + value.substring(0, value.length() - 1);
        }

        if (!value.startsWith("+") &&
                value.matches("\\d{1,4}") &&
                value.length() == 1) {
            value = "0" + value;
        }

        return value;
    }

    @Override
    public int getCount() {
        return visibleNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNumbers.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new filter is returned on each call, and all filter state lives in this adapter's
        // lists.
        return new NumberFilter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumberViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.custom_telephone_row,
                    parent,
                    false
            );

            viewHolder = new NumberViewHolder();
            viewHolder.nameText =
                    convertView.findViewById(R.id.name_people);
            viewHolder.codeText =
                    convertView.findViewById(R.id.code_people);

            convertView.setTag(viewHolder);
        } else {
            viewHolder =
                    (NumberViewHolder) convertView.getTag();
        }

        NumberEntry item = visibleNumbers.get(position);

        // A null entry returns the row without binding it.
        if (item == null) {
            return convertView;
        }

        viewHolder.nameText.setText(item.getName());

        // An empty code hides the code view. The explicit VISIBLE in the other branch restores it
        // on recycled rows that were hidden before.
        if (item.getCode().isEmpty()) {
            viewHolder.codeText.setVisibility(View.GONE);
        } else {
            viewHolder.codeText.setVisibility(View.VISIBLE);
            viewHolder.codeText.setText(item.getCode());
        }

        return convertView;
    }
}
