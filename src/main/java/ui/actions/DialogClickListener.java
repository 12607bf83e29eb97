/*
 * One listener class serves both update-dialog buttons. The mode field, not the which argument,
 * decides the branch, and both branches end by finishing the splash.
 */
package ui.actions;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

// Buttons of the splash's update dialog: mode 0 opens the app's store page, then closes the splash;
// mode 1 (no) closes it: the update is required.
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final OneSplashActivity activity;
    public final int mode;

    public DialogClickListener(OneSplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            String pkg = activity.getPackageName();
            try {
                // The market: scheme needs an installed store app; without one, startActivity
                // throws ActivityNotFoundException and the https store page is tried instead. If
                // neither can open, nothing is shown and the splash still closes.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException e) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
        activity.finish();
    }
}
