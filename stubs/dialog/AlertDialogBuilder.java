// Stand-in for AppCompat's AlertDialog.Builder (also app.dialogs/dialogs/builders/g3
// AlertDialogBuilder, empty subclasses): callers fill params, create() builds a framework AlertDialog.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.compat.AlertParams;

public class AlertDialogBuilder {
    /** An app.compat.AlertParams, so it casts to every params name. */
    public final Object params;

    public AlertDialogBuilder(Context context) { params = new AlertParams(context); }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.positiveButtonText = text;
        p.positiveButtonListener = listener;
        return this;
    }

    /** The builder's own defaults step: the params need nothing more. */
    public void apply() { }
    public void applyDefaults() { apply(); }
    public void prepare() { apply(); }

    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        AlertDialog.Builder b = new AlertDialog.Builder(p.context);
        if (p.title != null) b.setTitle(p.title);
        if (p.message != null) b.setMessage(p.message);
        if (p.view != null) b.setView(p.view);
        b.setCancelable(p.cancelable);
        CharSequence positive = p.positiveButtonText != null ? p.positiveButtonText : p.positiveText;
        DialogInterface.OnClickListener onPositive = p.positiveButtonListener != null ? p.positiveButtonListener : p.positiveListener;
        if (positive != null) b.setPositiveButton(positive, onPositive);
        CharSequence negative = p.negativeButtonText != null ? p.negativeButtonText : p.negativeText;
        DialogInterface.OnClickListener onNegative = p.negativeButtonListener != null ? p.negativeButtonListener : p.negativeListener;
        if (negative != null) b.setNegativeButton(negative, onNegative);
        return b.create();
    }
}
