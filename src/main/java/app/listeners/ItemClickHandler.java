/*
 * Routes list item clicks for three owners, chosen by mode: the MoreTools history list, an
 * appcompat ListPopupWindow and a MaterialAutoCompleteTextView dropdown. For MoreTools it acts on
 * the clicked row's text according to moreTools.actionId. For the two popup owners it forwards the
 * click to the owner's own item listener and then dismisses the popup. In those cases the owner's
 * listener must already be set for the click to have any effect.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.api.AppHelper;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode; // 0=MoreTools, 1=ListPopupWindow, else=MaterialAutoCompleteTextView
    /**
     * Cast in onItemClick to the type that matches mode, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object owner;

    public ItemClickHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                // MoreTools
                TextView phone = view.findViewById(R.id.p1_history);
                TextView webSite = view.findViewById(R.id.p3_history);
                TextView url = view.findViewById(R.id.p2_history);
                MoreTools moreTools = (MoreTools) owner;
                Intent intent;
// فتح الواتس اب
                if (moreTools.actionId == 1) {
                    // actionId 1 opens a chat link for the row's number. The first intent is bound
                    // to the WhatsApp package; if starting it throws, for example when no activity
                    // handles it, the same link is sent unbound so any handler, such as a browser,
                    // can take it.
                    try {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.whatsapp");
                        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phone.getText().toString()));
                        moreTools.startActivity(intent);
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phone.getText().toString()));
                        moreTools.startActivity(intent);
                    }
                }
// نسخ الرابط
                if (moreTools.actionId == 2) {
                    // actionId 2 copies the row's p3_history text; any other actionId makes the
                    // click do nothing.
                    try {
                        ClipData clip = ClipData.newPlainText("text", webSite.getText().toString());
                        moreTools.clipboard.setPrimaryClip(clip);
                        AppHelper.showToast(moreTools.activity, "تم نسخ الرابط  بنجاح");
                    }
                    catch (Exception e) {
                        AppHelper.showToast(moreTools.activity, "اصدار الاندرويد لديك قديم لايدعم خاصية النسخ التلقائي");
                    }
                }
                break;
            }
            case 1: {
                // ListPopupWindow
                ListPopupWindow listPopup = (ListPopupWindow) owner;
                // The row is selected before the click is forwarded with the popup adapter's id,
                // and the popup closes whether or not a listener is set.
                listPopup.listView.setSelection(position);
                if (listPopup.listView.getOnItemClickListener() != null) {
                    listPopup.listView.performItemClick(view, position, listPopup.adapter.getItemId(position));
                }
                listPopup.dismiss();
                break;
            }
            default: {
                // MaterialAutoCompleteTextView
                MaterialAutoCompleteTextView spinner = (MaterialAutoCompleteTextView) owner;
                // تكرار منطق اختيار العنصر
                Object selectedItem = null;
                // A negative position means the event did not come from a row, so the item falls
                // back to the popup's current selection, or null when the popup is hidden.
                if (position >= 0) {
                    selectedItem = spinner.getAdapter().getItem(position);
                } else {
                    ListPopupWindow popup = spinner.modalListPopup;
                    selectedItem = !popup.popupWindow.isShowing() ? null : popup.dropDownList.getSelectedItem();
                }
                MaterialAutoCompleteTextView.updateText(spinner, selectedItem);

                // استدعاء مستمع النقر (إن وُجد)
                AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
                ListPopupWindow popup = spinner.modalListPopup;
                if (listener != null) {
                    View selView = view;
                    int selPos = position;
                    long selId = id;
                    // In that same case, the listener receives the dropdown's selected view,
                    // position and id, or null, -1 and Long.MIN_VALUE when the popup is not
                    // showing.
                    if (view == null || position < 0) {
                        selView = popup.popupWindow.isShowing() ? popup.dropDownList.getSelectedView() : null;
                        selPos = !popup.popupWindow.isShowing() ? -1 : popup.dropDownList.getSelectedItemPosition();
                        selId = !popup.popupWindow.isShowing() ? Long.MIN_VALUE :
                                popup.dropDownList.getSelectedItemId();
                    }
                    listener.onItemClick(popup.dropDownList, selView, selPos, selId);
                }
                popup.dismiss();


                break;
            }
        }
    }
}
