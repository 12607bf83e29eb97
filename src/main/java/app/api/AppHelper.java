/*
 * Static helpers for screens. They build today's date as year-month-day and open the SMS app with
 * a prefilled body. They also show toasts and a simple alert, and post a fire-and-forget view
 * count for a content item through the shared AppController request queue.
 */
package app.api;

import com.pelvavo.khadamatal.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelvavo.khadamatal.utils.AppController;

import java.util.Calendar;
import java.util.GregorianCalendar;

import androidx.appcompat.app.AppCompatActivity;
import app.util.StringHelper;

public abstract class AppHelper extends AppCompatActivity {
    public static volatile boolean sending;

    /**
     * Calendar field numbers 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH counts from zero,
     * hence the +1. Day 7 of month index 0 comes out as day "07" and month "01", giving a
     * fixed-width result such as "YYYY-01-07".
     */
    public static String currentDate() {
        Calendar calendar = new GregorianCalendar();
        String day = String.valueOf(calendar.get(5));
        String monthIndex = String.valueOf(calendar.get(2));
        String year = String.valueOf(calendar.get(1));
        int monthNumber = Integer.parseInt(monthIndex) + 1;
        String month = String.valueOf(monthNumber);
        int dayNumber = Integer.parseInt(day);
        if (dayNumber <= 9) {
            day = StringHelper.combine("0", day);
        } else if (dayNumber <= 9) {
            day = "";
        }
        if (monthNumber <= 9) {
            month = StringHelper.combine("0", month);
        } else if (monthNumber <= 9) {
            month = "";
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * str is the phone number placed after "sms:", and str2 goes into the sms_body extra for the
     * messaging app to prefill. The toast appears before the SMS app starts. startActivity throws
     * if no app on the device handles the sms: URI.
     */
    public static void sendSms(AppCompatActivity hostActivity, String str, String str2) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(hostActivity, hostActivity.getString(R.string.opening_messages), 0).show();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + str));
        intent.putExtra("sms_body", str2);
        hostActivity.startActivity(intent);
    }

    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, 0).show();
    }

    // A plain message dialog with an OK button.
    public static void showAlert(Context context, String title, String message) {
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Posts the content id as a form field through ContentIdRequest, with listeners that ignore
     * both success and failure. The retry policy allows 9000 ms per attempt and up to 2 retries.
     * Any exception while building or queueing the request is swallowed, so callers never see a
     * failure.
     */
    public static void recordContentView(String str) {
        try {
            SilentStringListener silentStringListener = new SilentStringListener();
            SilentErrorListener silentErrorListener = new SilentErrorListener();
            Request<String> stringRequest = new ContentIdRequest(ApiUrls.viewedCountUrl + "?api_key=YOUR_API_KEY", silentStringListener, silentErrorListener, str);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(9000, 2, 1.0f));
            AppController.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception unused) {
        }
    }
}
