/*
 * One click handler serves several settings buttons and picks its action by the kind fixed at
 * construction. Kind 0 queues a one-time sync work request and shows a toast, kind 1 opens the
 * privacy screen, and any other value finishes the settings activity.
 */
package ui.actions;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity;
import com.pelvavo.khadamatal.activities.ActMain.SettingsActivity;
import com.pelvavo.khadamatal.task.SyncDataWorker;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final SettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                try {
                    // A fresh request is built on every click, so repeated taps queue separate
                    // sync runs.
                    final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncDataWorker.class).build();
                    WorkManager.getInstance(activity).enqueue(1, request);
                    // The done toast appears once the request is queued, not when the sync
                    // finishes; duration 0 is the short toast length.
                    Toast.makeText(activity, R.string.activity_settings_text_synced_done, 0).show();
                } catch (final Exception ex) {
                    // Shown if building or queueing the request throws; the sync itself is not
                    // watched here.
                    Toast.makeText(activity, R.string.activity_settings_text_synced_problem, 0).show();
                }
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                break;
            }
            // Catches every kind other than 0 and 1, negative values included.
            default: {
                activity.finish();
                break;
            }
        }
    }
}
