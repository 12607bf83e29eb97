// Stand-in for AppCompat's ListPopupWindow: a popup window showing a drop-down list of an adapter
// (dropDownList; listView is the same list as an AdapterView).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public final DropDownListView dropDownList;
    public final AdapterView listView;
    public final PopupWindow popupWindow;
    public final ListAdapter adapter;

    public ListPopupWindow(Context context, ListAdapter adapter) {
        this.adapter = adapter;
        dropDownList = new DropDownListView(context);
        dropDownList.setAdapter(adapter);
        listView = dropDownList;
        popupWindow = new PopupWindow(dropDownList, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
