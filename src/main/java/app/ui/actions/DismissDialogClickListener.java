/*
 * Dismisses the dialog on any button press, whichever button was tapped.
 */
package app.ui.actions;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
