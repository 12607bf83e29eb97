// Stand-in for Material Snackbar (another name of messages.ToastMaker).
package app.toast;

import android.view.View;

public class ToastMaker extends messages.ToastMaker {
    protected ToastMaker(View anchor, CharSequence text, int duration) {
        super(anchor, text, duration);
    }

    public static ToastMaker make(View anchor, int textRes, int duration) {
        return new ToastMaker(anchor, anchor.getResources().getText(textRes), duration);
    }
}
