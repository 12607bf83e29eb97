// Stand-in for AppCompat's ListPopupWindow: a popup window showing a drop-down list of an adapter.
package dropdown;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class SpinnerPopup {
    public final DropDownList dropDownList;
    public final PopupWindow popupWindow;
    public final ListAdapter adapter;

    public SpinnerPopup(Context context, ListAdapter adapter) {
        this.adapter = adapter;
        dropDownList = new DropDownList(context);
        dropDownList.setAdapter(adapter);
        popupWindow = new PopupWindow(dropDownList, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
