// Stand-in for AppCompat's DropDownListView: the list inside a drop-down popup; its selection
// highlight can be hidden.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        setSelector(hidden ? new android.graphics.drawable.ColorDrawable(0) : getContext().getDrawable(android.R.drawable.list_selector_background));
    }
}
