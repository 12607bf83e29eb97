// Stand-in for Material Snackbar (another name of messages.ToastMaker).
package feedback;

import android.view.View;

public class MessageBar extends messages.ToastMaker {
    protected MessageBar(View anchor, CharSequence text, int duration) {
        super(anchor, text, duration);
    }

    public static MessageBar make(View anchor, int textRes, int duration) {
        return new MessageBar(anchor, anchor.getResources().getText(textRes), duration);
    }

    public static MessageBar makeText(View anchor, String text, int duration) {
        return new MessageBar(anchor, text, duration);
    }
}
