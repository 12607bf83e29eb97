// Stand-in for AppCompat's AlertDialog.Builder under the name dialogs.AlertDialogBuilder: adds nothing; the work is in dialog.AlertDialogBuilder.
package dialogs;

import android.content.Context;

public class AlertDialogBuilder extends dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) { super(context); }
}
