package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button of two screens. Action 0 (the More tab's update notice) opens the app's store
 * page; action 1 (the web screen's no-connection notice) closes that screen.
 */
public final class MoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;

    public MoreDialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (action == 0) {
            Activity activity = ((com.pelvavo.khadamatal.fragments.Main.MoreFragment) owner).activity;
            Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
            } catch (Exception ignored) {
            }
        } else if (owner instanceof Activity) {
            ((Activity) owner).finish();
        }
    }
}
