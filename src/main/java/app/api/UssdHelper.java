/*
 * Central USSD flow. startUssd checks global state, the request action, the API level and the
 * CALL_PHONE permission. From there it dials the code directly, falls back through handleFailure,
 * parks the request behind a permission prompt, or calls sendUssd. sendUssd runs the request
 * through TelephonyManager with an uncancelable progress dialog and a 45 second timeout. The
 * static inProgress flag and pendingPermission holder are shared by every caller and refuse a new
 * request while one is running or waiting for permission.
 */
package app.api;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;
import calllog.CallLogger;
import permissionrequest.PermissionRequester;
import permissioncheck.PermissionChecker;
import compat.DelegatingHolder;
import tasks.DelayedTask;
import androidx.appcompat.app.AppCompatActivity;
import com.pelvavo.khadamatal.R;

import java.util.regex.Pattern;

public abstract class UssdHelper {

    public static DelegatingHolder pendingPermission;

    /**
     * Set in sendUssd just before the progress dialog shows, and cleared by the catch blocks there
     * and by the response and failure tasks.
     */
    public static boolean inProgress;

    /**
     * The whole trimmed reply must match, across lines. It matches when the reply has a new line
     * followed by a digit 1 to 9 and a dot, closing parenthesis, dash or closing square bracket,
     * or one of the listed Arabic words, or menu followed by a colon. For example, "Balance 5", a
     * new line, then "1. Renew" matches through the new line and "1.".
     */
    public static final Pattern menuPattern = Pattern.compile("(?s).*(?:\\n\\s*[1-9]\\s*[.)\\-\\]]|اختر|اختيار|القائمة|menu\\s*:).*", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    public static void dismissDialog(ProgressDialog dialog) {

        try {

            // Any exception from checking or dismissing is swallowed, so cleanup code can call
            // this without a guard.
            if (dialog.isShowing()) {

                dialog.dismiss();
            }

        } catch (Exception ex) {

        }
    }

    public static void startUssd(AppCompatActivity activity, UssdRequest request) {

        if (activity.isFinishing()) {

            return;
        }

        if (inProgress || pendingPermission != null) {

            Toast.makeText(activity, R.string.ussd_error_in_progress, Toast.LENGTH_SHORT).show();

            return;
        }

        // Action 1 skips the USSD API, hands the code to the dialer, and logs success only if the
        // dialer started.
        if (request.action == 1) {

            final String code = request.code;

            if (dialUssd(activity, code) && request.logId > 0) {

                CallLogger.logResult(activity, request.logId, request.simSlot, code, request.source, true, null);
            }

            return;
        }

        // sendUssdRequest exists only from API 26, so older devices go straight to the failure
        // path, with no retry dialog offered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            Toast.makeText(activity, R.string.ussd_api_unsupported, Toast.LENGTH_LONG).show();

            handleFailure(activity, request, false);

            return;
        }

        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // The request is parked before the prompt because the permission answer arrives later,
            // outside this call.
            pendingPermission = new DelegatingHolder(25, request);

            PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 47201);

        } else {

            sendUssd(activity, request);
        }
    }

    public static void handleFailure(AppCompatActivity activity, UssdRequest request, boolean offerDial) {

        final String source = request.source;

        final String code = request.code;

        // With confirm set, the user gets a second chance: a dialog offering the dialer when
        // offerDial is true and the activity is alive, and otherwise an immediate dial. Without
        // confirm, the failure is only reported and logged as fail_closed.
        if (request.confirm) {

            if (offerDial && !activity.isFinishing()) {

                showConfirmDialog(activity, request, activity.getString(R.string.ussd_failed_generic));

            } else if (dialUssd(activity, code) && request.logId > 0) {

                CallLogger.logResult(activity, request.logId, request.simSlot, code, source, true, null);
            }

            return;
        }

        if (!activity.isFinishing()) {

            Toast.makeText(activity, R.string.ussd_failed_closed, Toast.LENGTH_LONG).show();

            if (request.logId > 0) {

                CallLogger.logResult(activity, request.logId, request.simSlot, code, source, false, "fail_closed");
            }
        }
    }

    public static String normalizeCode(String rawCode) {

        if (rawCode == null) {

            return null;
        }

        String code = rawCode.trim();

        // The tel: prefix is matched case-insensitively and removed, so " TEL:*100# " becomes
        // "*100#".
        if (code.regionMatches(true, 0, "tel:", 0, 4)) {

            code = code.substring(4).trim();
        }

        // A blank code, a lone dot or a lone zero counts as no code.
        if (code.isEmpty() || ".".equals(code) || "0".equals(code)) {

            return null;
        }

        return code;
    }

    public static boolean dialUssd(Context context, String rawCode) {

        final String code = normalizeCode(rawCode);

        if (code == null) {

            Toast.makeText(context, R.string.ussd_error_empty_code, Toast.LENGTH_SHORT).show();

            return false;
        }

        final Intent intent = new Intent(Intent.ACTION_DIAL);

        final String safe = normalizeCode(code);

        if (safe == null) {

            throw new IllegalArgumentException("invalid ussd code");
        }

        // Uri.encode escapes # and the other reserved characters, so *100# becomes tel:*100%23
        // instead of losing its end as a URI fragment.
        intent.setData(Uri.parse("tel:" + Uri.encode(safe)));

        if (!(context instanceof Activity)) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Checking resolveActivity first turns a missing dialer into a toast; the catch below
        // covers any other launch error.
        if (intent.resolveActivity(context.getPackageManager()) == null) {

            Toast.makeText(context, R.string.ussd_dialer_error, Toast.LENGTH_LONG).show();

            return false;
        }

        try {

            context.startActivity(intent);

            return true;

        } catch (Exception ex) {

            Toast.makeText(context, R.string.ussd_dialer_error, Toast.LENGTH_LONG).show();

            return false;
        }
    }

    public static void sendUssd(AppCompatActivity activity, UssdRequest request) {

        if (inProgress) {

            Toast.makeText(activity, R.string.ussd_error_in_progress, Toast.LENGTH_SHORT).show();

            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {

            Toast.makeText(activity, R.string.ussd_failed_generic, Toast.LENGTH_LONG).show();

            handleFailure(activity, request, true);

            return;
        }

        inProgress = true;

        ProgressDialog progress = new ProgressDialog(activity);

        progress.setMessage(activity.getString(R.string.ussd_progress_message));

        progress.setCancelable(false);

        progress.show();

        // The handler runs on the main looper, so callbacks, result tasks and timeout all run one
        // at a time on the UI thread, and the done flag's check-and-set cannot race.
        Handler handler = new Handler(Looper.getMainLooper());

        boolean[] done = new boolean[]{false};

        DelayedTask timeoutTask = new DelayedTask(done, progress, activity, request, 2);

        // If no callback arrives within 45000 ms, the timeout task runs with the same done flag.
        handler.postDelayed(timeoutTask, 45000);

        try {

            telephonyManager.sendUssdRequest(

                    request.code,

                    new UssdCallback(handler, done, timeoutTask, progress, activity, request),

                    handler);

        } catch (SecurityException ex) {

            // When sending throws, the request is closed here by hand. Setting done and removing
            // the timeout keeps the timeout from firing later, and clearing inProgress lets new
            // requests start.
            done[0] = true;

            handler.removeCallbacks(timeoutTask);

            inProgress = false;

            dismissDialog(progress);

            Toast.makeText(activity, R.string.ussd_error_permission, Toast.LENGTH_LONG).show();

            handleFailure(activity, request, true);

        } catch (Exception ex) {

            done[0] = true;

            handler.removeCallbacks(timeoutTask);

            inProgress = false;

            dismissDialog(progress);

            Toast.makeText(activity, R.string.ussd_failed_generic, Toast.LENGTH_LONG).show();

            handleFailure(activity, request, true);
        }
    }

    public static void showConfirmDialog(AppCompatActivity activity, UssdRequest request, String message) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)

                .setTitle(R.string.ussd_title)

                .setMessage(message)

                .setNegativeButton(R.string.cancel, null);

        // Without confirm, the dialog has only Cancel.
        if (request.confirm) {

            dialog.setPositiveButton(R.string.ussd_action_open_app, new UssdClickListener(activity, request, 1));
        }

        dialog.show();
    }
}
