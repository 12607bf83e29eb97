/*
 * Dialog button handler for the web view screen: whichever button is pressed, it halts the web
 * view's current load, calls loadUrl and reload, and then finishes the activity.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;

public final class WebViewDialogClickListener implements DialogInterface.OnClickListener {
    public final ShowWebViewContentActivity activity;

    public WebViewDialogClickListener(ShowWebViewContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.webView.stopLoading();
        activity.webView.loadUrl("");
        activity.webView.reload();
        activity.finish();
    }
}
