// Stand-in for AppCompat's AlertDialog.Builder under the name app.dialogs.AlertDialogBuilder: adds nothing; the work is in dialog.AlertDialogBuilder.
package app.dialogs;

import android.content.Context;

public class AlertDialogBuilder extends dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) { super(context); }
}
