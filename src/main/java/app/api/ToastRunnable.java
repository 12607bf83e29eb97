/*
 * Posted to the UI thread by RawResponseRequest.deliverError. Type 0, sent for HTTP 429, shows one
 * fixed Arabic message. Any other type, sent for 400, shows a second one. Both appear as short
 * toasts on the request's activity.
 */
package app.api;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int type;
    public final RawResponseRequest request;

    public ToastRunnable(RawResponseRequest request, int i) {
        this.type = i;
        this.request = request;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                Toast.makeText(this.request.activity, "تم تجاوز الحد المسموح", 0).show();
                return;
            default:
                Toast.makeText(this.request.activity, "طلب غير صالح.", 0).show();
                return;
        }
    }
}
