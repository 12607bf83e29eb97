package app.ui.actions;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvavo.khadamatal.activities.ActShow.ActivityWebView;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;

// Progress of a web screen's page (kind 1 ActivityWebView, kind 2 ShowWebViewContentActivity):
// the screen's loading dialog closes once the page is fully loaded.
public final class ProgressDialogChromeClient extends WebChromeClient {

    public final Object activity;
    public final int kind;

    public ProgressDialogChromeClient(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress < 100) return;
        ProgressDialog dialog = kind == 1 ? ((ActivityWebView) activity).progressDialog
                : ((ShowWebViewContentActivity) activity).progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // The window may already be gone.
            }
        }
    }
}
