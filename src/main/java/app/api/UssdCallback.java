/*
 * Receives the telephony result of one USSD request and posts it to the shared handler as a
 * UssdResponseTask or a UssdFailureTask. Both tasks get the same done flag and timeout task as the
 * pending timeout. Whichever of response, failure or timeout runs first does the cleanup, and the
 * others then do nothing.
 */
package app.api;

import android.app.ProgressDialog;
import android.os.Handler;
import android.telephony.TelephonyManager;
import tasks.DelayedTask;
import androidx.appcompat.app.AppCompatActivity;

public final class UssdCallback extends TelephonyManager.UssdResponseCallback {

    public final Handler handler;

    public final boolean[] done;

    public final DelayedTask timeoutTask;

    public final ProgressDialog progress;

    public final AppCompatActivity activity;

    public final UssdRequest request;

    public UssdCallback(

            Handler handler,

            boolean[] done,

            DelayedTask timeoutTask,

            ProgressDialog progress,

            AppCompatActivity activity,

            UssdRequest request) {

        this.handler = handler;

        this.done = done;

        this.timeoutTask = timeoutTask;

        this.progress = progress;

        this.activity = activity;

        this.request = request;
    }

    @Override
    public void onReceiveUssdResponse(TelephonyManager telephonyManager, String request, CharSequence response) {

        // The request string from the callback is ignored, and the stored UssdRequest is passed on
        // instead, so the task keeps the log id and options.
        handler.post(new UssdResponseTask(done, handler, timeoutTask, progress, activity, response, this.request));
    }

    @Override
    public void onReceiveUssdResponseFailed(TelephonyManager telephonyManager, String request, int failureCode) {

        handler.post(new UssdFailureTask(done, handler, timeoutTask, progress, activity, this.request, failureCode));
    }
}
