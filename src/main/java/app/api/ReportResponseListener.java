/*
 * One object serves as both the success and the error listener for a report request. Success shows
 * the report_sent toast and logs the server reply. Failure shows report_failed and logs the error
 * message. Both paths log at error level under the LogSendReport tag.
 */
package app.api;

import com.pelvavo.khadamatal.R;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.appcompat.app.AppCompatActivity;

public final class ReportResponseListener implements Response.Listener, Response.ErrorListener {
    public final AppCompatActivity activity;

    public ReportResponseListener(AppCompatActivity hostActivity) {
        this.activity = hostActivity;
    }

    public void onErrorResponse(VolleyError volleyError) {
        AppCompatActivity hostActivity = this.activity;
        Toast.makeText(hostActivity, hostActivity.getString(R.string.report_failed), 0).show();
        Log.e("LogSendReport", "error = " + volleyError.getMessage());
    }

    public void onResponse(Object obj) {
        String str = (String) obj;
        AppCompatActivity hostActivity = this.activity;
        Toast.makeText(hostActivity, hostActivity.getString(R.string.report_sent), 0).show();
        Log.e("LogSendReport", "response = " + str);
    }
}
