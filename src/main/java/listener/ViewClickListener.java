package listener;

import android.view.View;

import ui.actions.ContentClickListener;

/**
 * Row click that opens the row's tagged content, by the same kinds as ui.actions.ContentClickListener:
 * 1 = ContentAdapter row, 2 = ContentListAdapter mode-0 row (ContentEntity tags), 3+ = ContentModel tags.
 */
public class ViewClickListener implements View.OnClickListener {
    public final ContentClickListener target;

    public ViewClickListener(int kind) {
        this.target = new ContentClickListener(kind);
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
