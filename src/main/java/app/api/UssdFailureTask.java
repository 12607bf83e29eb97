/*
 * Runs on the main handler when the telephony service reports a USSD failure. It claims the shared
 * done flag, cancels the timeout and clears the global in-progress flag. It then hides the
 * progress dialog and shows a confirm dialog that quotes the failure code.
 */
package app.api;

import android.app.ProgressDialog;
import android.os.Handler;
import tasks.DelayedTask;
import androidx.appcompat.app.AppCompatActivity;
import com.pelvavo.khadamatal.R;

public final class UssdFailureTask implements Runnable {

    public final boolean[] done;

    public final Handler handler;

    public final DelayedTask timeoutTask;

    public final ProgressDialog progress;

    public final AppCompatActivity activity;

    public final UssdRequest request;

    public final int failureCode;

    public UssdFailureTask(

            boolean[] done,

            Handler handler,

            DelayedTask timeoutTask,

            ProgressDialog progress,

            AppCompatActivity activity,

            UssdRequest request,

            int failureCode) {

        this.done = done;

        this.handler = handler;

        this.timeoutTask = timeoutTask;

        this.progress = progress;

        this.activity = activity;

        this.request = request;

        this.failureCode = failureCode;
    }

    @Override
    public void run() {

        // If the response task or the timeout has already run, this task does nothing, so the user
        // never sees two results for one request.
        if (!done[0]) {

            done[0] = true;

            handler.removeCallbacks(timeoutTask);

            UssdHelper.inProgress = false;

            UssdHelper.dismissDialog(progress);

            // For a finishing activity the dialog is skipped, but the cleanup above has still run.
            if (!activity.isFinishing()) {

                UssdHelper.showConfirmDialog(

                        activity,

                        request,

                        activity.getString(R.string.ussd_failed_code, failureCode));
            }
        }
    }
}
