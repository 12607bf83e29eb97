package ui.actions;

import android.app.Dialog;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import compat.DelegatingHolder;

/**
 * Both modes behave identically: dismiss the dialog, then finish the activity.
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
        switch (this.mode) {
            case 0: {
                DelegatingHolder preferences = HomeBottom.preferences;
                homeBottom.getClass();
                // Dismissing first keeps the dialog window from outliving the finished activity.
                dialog.dismiss();
                homeBottom.finish();
                return;
            }
            default: {
                DelegatingHolder preferences = HomeBottom.preferences;
                homeBottom.getClass();
                dialog.dismiss();
                homeBottom.finish();
                return;
            }
        }
    }
}
