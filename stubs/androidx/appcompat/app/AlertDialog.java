// Stand-in for AppCompat's AlertDialog, for its Builder: callers fill the params, create() builds a
// framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * create() gives a framework android.app.AlertDialog, unlike AppCompat, whose Builder gives an
 * androidx.appcompat.app.AlertDialog.
 */
public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) { params = new AlertController.AlertParams(context); }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }

        /** The builder's own defaults step: the params need nothing more. */
        public void apply() { }
        public void applyDefaults() { apply(); }
        public void prepare() { apply(); }

        public android.app.AlertDialog create() {
            AlertController.AlertParams p = params;
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(p.context);
            if (p.title != null) b.setTitle(p.title);
            if (p.message != null) b.setMessage(p.message);
            if (p.view != null) b.setView(p.view);
            b.setCancelable(p.cancelable);
            if (p.positiveButtonText != null) b.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
            if (p.negativeButtonText != null) b.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
            return b.create();
        }
    }
}
