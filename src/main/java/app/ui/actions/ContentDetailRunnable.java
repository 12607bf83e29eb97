/*
 * Deferred work for the content-detail screen, mirroring the ad-detail runnable. Action 0 or 1
 * finishes the activity. Any other value creates a WebView with JavaScript on, loads the content
 * URL, and publishes it through WebViewHolder.
 */
package app.ui.actions;

import android.webkit.WebView;

import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import app.api.WebViewHolder;

public final class ContentDetailRunnable implements Runnable {
    public final int action;
    public final ActivityContentDetail activity;

    public ContentDetailRunnable(ActivityContentDetail activityContentDetail, int i) {
        this.action = i;
        this.activity = activityContentDetail;
    }

    @Override
    public final void run() {
        ActivityContentDetail activityContentDetail = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                activityContentDetail.finish();
                return;
            case 1:
                activityContentDetail.finish();
                return;
            default:
                activityContentDetail.getClass();
                WebView webView = new WebView(ActivityContentDetail.instance);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(activityContentDetail.content.content_url);
                // Assigning the singleton's field replaces any view stored by an earlier run, from
                // either detail screen.
                WebViewHolder.getInstance().webView = webView;
                return;
        }
    }
}
