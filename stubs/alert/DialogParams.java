// Stand-in for AppCompat's AlertController.AlertParams (alert.DialogParams; base/h/ui/app.compat
// AlertParams are subclasses that add the fields' other names): what the alert builder shows.
package alert;

import android.content.Context;
import android.content.DialogInterface;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) { this.context = context; }
}
