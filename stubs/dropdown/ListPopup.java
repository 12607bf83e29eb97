// Stand-in for AppCompat's ListPopupWindow (another name of dropdown.SpinnerPopup; listView is its list).
package dropdown;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class ListPopup extends SpinnerPopup {
    public final AdapterView listView;

    public ListPopup(Context context, ListAdapter adapter) {
        super(context, adapter);
        listView = dropDownList;
    }
}
