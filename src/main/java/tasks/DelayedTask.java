package tasks;

import android.app.ProgressDialog;

import app.api.UssdHelper;
import app.api.UssdRequest;
import com.pelvavo.khadamatal.R;
import androidx.appcompat.app.AppCompatActivity;

// The USSD timeout (kind 2): when no answer came in time, the request ends as failed and the user
// may dial the code instead. The done flag is shared with the answer tasks; the first one wins.
public final class DelayedTask implements Runnable {

    public final boolean[] done;
    public final ProgressDialog progress;
    public final AppCompatActivity activity;
    public final UssdRequest request;
    public final int kind;

    public DelayedTask(boolean[] done, ProgressDialog progress, AppCompatActivity activity, UssdRequest request, int kind) {
        this.done = done;
        this.progress = progress;
        this.activity = activity;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (done[0]) return;
        done[0] = true;
        UssdHelper.inProgress = false;
        UssdHelper.dismissDialog(progress);
        if (!activity.isFinishing()) {
            UssdHelper.showConfirmDialog(activity, request, activity.getString(R.string.ussd_failed_generic));
        }
    }
}
