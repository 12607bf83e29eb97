// Stand-in for AppCompat's AlertController.AlertParams under the name base.AlertParams: the custom
// view and the buttons under their other field names (read by dialog.AlertDialogBuilder).
package base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import alert.DialogParams;

public class AlertParams extends DialogParams {
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) { super(context); }
}
