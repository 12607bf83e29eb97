/*
 * Click handler for the two buttons of HomeBottom's privacy dialog; the mode passed in selects
 * which button this instance serves.
 */
package ui.actions;

import android.app.Dialog;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import compat.DelegatingHolder;

/**
 * Mode 0 (close) dismisses the dialog, then finishes the activity; mode 1 (agree) stores that the
 * policy was shown and only dismisses.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final HomeBottom activity;
    public final Dialog dialog;
    public final int mode;

    public DialogDismissClickListener(HomeBottom homeBottom, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = homeBottom;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        HomeBottom homeBottom = this.activity;
        // Any mode other than 0 takes the agree path, not only 1.
        switch (this.mode) {
            case 0: {
                DelegatingHolder preferences = HomeBottom.preferences;
                homeBottom.getClass();
                dialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                homeBottom.finish();
                return;
            }
            default: {
                DelegatingHolder preferences = HomeBottom.preferences;
                homeBottom.getClass();
                // Writing false to ShowPrivacy16 is the agree result, and apply saves it in the
                // background. ConsentDismissedListener later sets the same key back to true if it
                // finds it false.
                DelegatingHolder.editor.putBoolean("ShowPrivacy16", false).apply();
                dialog.dismiss();
                return;
            }
        }
    }
}
