package app.adapter;

import listener.ViewClickListener;

/** Click on a ContentListAdapter mode-0 text row: opens the tagged ContentEntity. */
public final class ItemClickListener extends ViewClickListener {
    public ItemClickListener() {
        super(2);
    }
}
