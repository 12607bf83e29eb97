/*
 * Watches work state for the splash screen and chains observers so the splash moves on only after
 * sync work settles. Kinds 0 and 1 receive a list of work infos; if any non-null entry is enqueued
 * or running they return, otherwise they observe the live data of the activity's workRequest by
 * id. Kind 0 attaches the logging-only full-sync observer, while kind 1 attaches kind 2. Any other
 * kind expects one work info and calls checkVersionAndStart when it reports SUCCEEDED or FAILED.
 * Chained observers use OneSplashActivity.instance as lifecycle owner.
 */
package ui.actions;

import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import java.util.Iterator;
import java.util.List;

public final class SplashSyncObserver implements Observer {
    /**
     * Selects the branch: 0 and 1 expect a list value, any other kind a single work info.
     */
    public final int kind;
    public final OneSplashActivity activity;

    public SplashSyncObserver(OneSplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final OneSplashActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The unchecked cast needs the value to be a non-null list of work infos for this
                // kind.
                final List<WorkInfo> list = (List<WorkInfo>) value;
                final Iterator<WorkInfo> iterator = list.iterator();
                // For example, [SUCCEEDED, null] skips the null and chains; [FAILED, RUNNING]
                // returns at RUNNING without chaining.
                while (iterator.hasNext()) {
                    final WorkInfo status = iterator.next();
                    if (status == null) {
                        continue;
                    }
                    final WorkInfo.State state = status.getState();
                    // A non-null status still enqueued or running ends this call with nothing chained.
                    // An empty or all-null list falls through to the chaining step.
                    if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                        return;
                    }
                }
                // A new observer is registered each time a change passes the scan; it stays
                // attached for as long as the splash instance's lifecycle keeps it.
                WorkManager.getInstance(OneSplashActivity.instance).getWorkInfoByIdLiveData(activity.workRequest.getId())
                        .observe(OneSplashActivity.instance, new SplashFullSyncObserver());
                return;
            }
            case 1: {
                // Same pending scan as kind 0; only the chained observer differs.
                final List<WorkInfo> list = (List<WorkInfo>) value;
                final Iterator<WorkInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    final WorkInfo status = iterator.next();
                    if (status == null) {
                        continue;
                    }
                    final WorkInfo.State state = status.getState();
                    if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                        return;
                    }
                }
                // Kind 1 chains kind 2 on the same request, which is what calls checkVersionAndStart.
                WorkManager.getInstance(OneSplashActivity.instance).getWorkInfoByIdLiveData(activity.workRequest.getId())
                        .observe(OneSplashActivity.instance, new SplashSyncObserver(activity, 2));
                return;
            }
            default: {
                // Only SUCCEEDED and FAILED finish the splash. Any other state, or null, leaves it
                // waiting for a later change.
                final boolean b = value != null;
                if (b) {
                    WorkInfo status = (WorkInfo) value;
                    if (status.getState() == WorkInfo.State.SUCCEEDED) {
                        Log.e("SyncDataWorkerLog", "On_Splash WorkInfo.State.SUCCEEDED");
                        // Both outcomes lead to the same call, so a failed sync still lets the
                        // splash continue; only the log line tells them apart.
                        activity.checkVersionAndStart();
                    }
                    else if (status.getState() == WorkInfo.State.FAILED) {
                        Log.e("SyncDataWorkerLog", "On_Splash WorkInfo.State.FAILED");
                        activity.checkVersionAndStart();
                    }
                }
                else {
                    // A null value is only logged, and the splash keeps waiting.
                    Log.d("SyncDataWorkerLog", "On_Splash WorkInfo is null.");
                }
                return;
            }
        }
    }
}
