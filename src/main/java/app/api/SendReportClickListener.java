/*
 * Handles the confirm button of a report dialog. It reads the checked reason from the radio group;
 * for rb_other it takes the typed text as the report text instead. It then sends the reason, the
 * text and the content id as one GET request through the shared queue. With nothing checked it
 * only shows a prompt and sends nothing. The outcome reaches the user through
 * ReportResponseListener toasts.
 */
package app.api;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.utils.AppController;

import java.net.URLEncoder;

import androidx.appcompat.app.AppCompatActivity;

public final class SendReportClickListener implements DialogInterface.OnClickListener {
    public final RadioGroup radioGroup;
    public final View dialogView;
    public final EditText otherText;
    public final AppCompatActivity activity;
    public final Long contentId;

    public SendReportClickListener(RadioGroup radioGroup, View view, EditText editText, AppCompatActivity hostActivity, Long l) {
        this.radioGroup = radioGroup;
        this.dialogView = view;
        this.otherText = editText;
        this.activity = hostActivity;
        this.contentId = l;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Long contentId = this.contentId;
        int checkedRadioButtonId = this.radioGroup.getCheckedRadioButtonId();
        Log.e("LogSendReport", "selectedId = " + checkedRadioButtonId);
        AppCompatActivity hostActivity = this.activity;
        // getCheckedRadioButtonId returns -1 when no button is checked, which leads to the prompt
        // branch.
        if (checkedRadioButtonId != -1) {
            // The label of the checked button becomes report_type. For any choice other than
            // rb_other it is also the report text. For example, a button labeled "Spam" sends
            // report_type=Spam&report_text=Spam.
            String reportType = ((RadioButton) this.dialogView.findViewById(checkedRadioButtonId)).getText().toString();
            String reportText = checkedRadioButtonId == R.id.rb_other ? this.otherText.getText().toString() : reportType;
            Toast.makeText(hostActivity, hostActivity.getString(R.string.report_sending), 0).show();
            try {
                // Both texts are URL-encoded as UTF-8 so spaces and non-ASCII letters survive in
                // the query. contentId is appended as is, and string concatenation writes a null
                // Long as "null". Success and failure go to two separate ReportResponseListener
                // instances bound to the same activity.
                Request<String> stringRequest = new StringRequest(0, ApiUrls.reportUrl + "?api_key=YOUR_API_KEY" + "&content_id=" + contentId + "&report_type=" + URLEncoder.encode(reportType, "UTF-8") + "&report_text=" + URLEncoder.encode(reportText, "UTF-8"), new ReportResponseListener(hostActivity), new ReportResponseListener(hostActivity));
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(9000, 2, 1.0f));
                AppController.getInstance().addToRequestQueue(stringRequest);
            } catch (Exception e) {
                Log.e("LogSendReport", "Exception = " + e.getMessage());
            }
        } else {
            Toast.makeText(hostActivity, hostActivity.getString(R.string.report_choose_reason), 0).show();
        }
    }
}
