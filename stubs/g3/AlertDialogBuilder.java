// Stand-in for AppCompat's AlertDialog.Builder under the name g3.AlertDialogBuilder: adds nothing; the work is in dialog.AlertDialogBuilder.
package g3;

import android.content.Context;

public class AlertDialogBuilder extends dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) { super(context); }
}
