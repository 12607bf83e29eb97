/*
 * Sets how many columns each row of the two-column content grid takes by asking the fragment's
 * current content adapter for the row's view type. CategoryFragment attaches it to
 * listLayoutManager.
 */
package app.categories;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ContentListAdapter;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CategoryFragment fragment;

    public CategorySpanSizeLookup(CategoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        ContentListAdapter adapter = fragment.contentAdapter;
        // items of view type 5 take both columns
        if (adapter.getItemViewType(position) == 5)
            return 2;
        return 1;
    }
}
