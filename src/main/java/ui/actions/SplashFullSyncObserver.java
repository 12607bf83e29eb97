package ui.actions;

import androidx.work.WorkInfo;

import android.util.Log;

import androidx.lifecycle.Observer;

/**
 * Only logs the outcome of the sync request and triggers nothing. States other than SUCCEEDED and
 * FAILED pass silently.
 */
public final class SplashFullSyncObserver implements Observer {
    @Override
    public final void onChanged(Object workInfo) {
        final boolean hasStatus = workInfo != null;
        if (hasStatus) {
            WorkInfo status = (WorkInfo) workInfo;
            if (status.getState() == WorkInfo.State.SUCCEEDED) {
                Log.e("SyncDataFull_First", "On_SplashSyncDataFull_First WorkInfo.State.SUCCEEDED");
            } else if (status.getState() == WorkInfo.State.FAILED) {
                Log.e("SyncDataFull_First", "On_SplashSyncDataFull_First WorkInfo.State.FAILED");
            }
        } else {
            Log.d("SyncDataFull_First", "On_SplashSyncDataFull_First WorkInfo is null.");
        }
    }
}
