/*
 * Runs on the main handler when a USSD reply arrives, after the same done-flag check and cleanup
 * as the failure task. It shows the reply in a dialog. When the reply looks like a menu and the
 * request allows confirm, it also offers to open the dialer. It logs the request as a success when
 * it has a positive log id.
 */
package app.api;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import calllog.CallLogger;
import tasks.DelayedTask;
import androidx.appcompat.app.AppCompatActivity;
import com.pelvavo.khadamatal.R;

import java.util.Locale;

public final class UssdResponseTask implements Runnable {

    public final boolean[] done;

    public final Handler handler;

    public final DelayedTask timeoutTask;

    public final ProgressDialog progress;

    public final AppCompatActivity activity;

    public final CharSequence message;

    public final UssdRequest request;

    public UssdResponseTask(

            boolean[] done,

            Handler handler,

            DelayedTask timeoutTask,

            ProgressDialog progress,

            AppCompatActivity activity,

            CharSequence message,

            UssdRequest request) {

        this.done = done;

        this.handler = handler;

        this.timeoutTask = timeoutTask;

        this.progress = progress;

        this.activity = activity;

        this.message = message;

        this.request = request;
    }

    @Override
    public void run() {

        if (done[0]) {

            return;
        }

        done[0] = true;

        handler.removeCallbacks(timeoutTask);

        UssdHelper.inProgress = false;

        UssdHelper.dismissDialog(progress);

        if (!activity.isFinishing()) {

            // A null reply becomes empty. Besides menuPattern, the word press in any case, or the
            // listed Arabic word, marks a menu, so "Press 1 for balance" counts as one.
            final String safe = message == null ? "" : message.toString().trim();

            // A response that looks like a menu expects a further reply
            final boolean menu = !TextUtils.isEmpty(safe)

                    && (UssdHelper.menuPattern.matcher(safe).matches()

                    || safe.toLowerCase(Locale.US).contains("press")

                    || safe.contains("اضغط"));

            // An empty reply is shown as the generic short failure text rather than as a blank
            // message.
            final String text = TextUtils.isEmpty(safe) ? activity.getString(R.string.ussd_failed_generic_short) : safe;

            final AlertDialog.Builder dialog = new AlertDialog.Builder(activity)

                    .setTitle(R.string.ussd_title_response);

            dialog.setMessage(activity.getString(R.string.ussd_response_message, request.code, text));

            if (menu && request.confirm) {

                dialog.setNegativeButton(android.R.string.ok, null);

                // Kind 2 opens the dialer without writing a log entry, so the request is logged
                // only once, below.
                dialog.setPositiveButton(R.string.ussd_action_open_app, new UssdClickListener(activity, request, 2));

            } else {

                dialog.setPositiveButton(android.R.string.ok, null);
            }

            dialog.show();

            // Logged as a success even for an empty reply, but only while the activity is still
            // alive.
            if (request.logId > 0) {

                CallLogger.logResult(activity, request.logId, request.simSlot, request.code, request.source, true, null);
            }
        }
    }
}
