/*
 * Dialog button handler that, depending on kind, restarts a USSD request, dials the code and logs
 * it, or only dials it.
 */
package app.api;

import android.content.DialogInterface;
import calllog.CallLogger;
import androidx.appcompat.app.AppCompatActivity;

public final class UssdClickListener implements DialogInterface.OnClickListener {

    // 0: start the USSD request, 1: dial the code and log it, other: only dial the code
    public final int kind;

    public final AppCompatActivity activity;

    public final UssdRequest request;

    public UssdClickListener(AppCompatActivity activity, UssdRequest request, int kind) {

        this.kind = kind;

        this.activity = activity;

        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (kind) {

            case 0:

                UssdHelper.startUssd(activity, request);

                break;

            case 1:

                final String code = request.code;

                // A success entry is written only when the dialer actually started and the request
                // has a positive log id; a failed dial has already shown its own toast.
                if (UssdHelper.dialUssd(activity, code) && request.logId > 0) {

                    CallLogger.logResult(activity, request.logId, request.simSlot, code, request.source, true, null);
                }
                break;

            default:

                // The dial result is ignored here and no log entry is written.
                UssdHelper.dialUssd(activity, request.code);

                break;
        }
    }
}
