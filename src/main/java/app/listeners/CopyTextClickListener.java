/*
 * Copies the text of a tapped list entry to the clipboard and reports the outcome in a toast. The
 * tapped position indexes the owner adapter's visibleNumbers list, so that list must match the
 * rows on screen. The owner also supplies the clipboard manager and the activity used for toasts.
 */
package app.listeners;

import android.content.ClipData;
import android.view.View;
import android.widget.AdapterView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.Numbers_interest;
import com.pelvavo.khadamatal.models.NumberEntry;

import app.api.AppHelper;

public final class CopyTextClickListener implements AdapterView.OnItemClickListener {
    public final Numbers_interest owner;

    public CopyTextClickListener(Numbers_interest owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Numbers_interest host = this.owner;
        NumberEntry item = host.adapter.visibleNumbers.get(position);
        if (item != null) {
            // Any exception while building or setting the clip shows a different toast instead of
            // crashing the tap handler.
            try {
                ClipData clip = ClipData.newPlainText("text", item.getCopyText());
                host.clipboard.setPrimaryClip(clip);
                AppHelper.showToast(host.activity, "تم النسخ بنجاح");
            } catch (Exception e) {
                AppHelper.showToast(host.activity, "اصدار الاندرويد لديك قديم لايدعم خاصية النسخ التلقائي");
            }
        }
    }
}
