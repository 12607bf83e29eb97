/*
 * Deferred work for the ad-detail screen. Action 0 or 1 closes the activity. Any other action
 * builds a JavaScript-enabled WebView on the shared activity instance, starts loading content_url,
 * and stores the view in the WebViewHolder singleton.
 */
package app.ui.actions;

import android.webkit.WebView;

import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;

import app.api.WebViewHolder;

public final class AdDetailRunnable implements Runnable {
    public final int action;
    public final ActivityAdDetail activity;

    public AdDetailRunnable(ActivityAdDetail activityAdDetail, int i) {
        this.action = i;
        this.activity = activityAdDetail;
    }

    @Override
    public final void run() {
        ActivityAdDetail activityAdDetail = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                activityAdDetail.finish();
                return;
            case 1:
                activityAdDetail.finish();
                return;
            default:
                activityAdDetail.getClass();
                WebView webView = new WebView(ActivityAdDetail.instance);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(activityAdDetail.content.content_url);
                // The holder keeps the loading view referenced after run returns, and each later
                // run overwrites it.
                WebViewHolder.getInstance().webView = webView;
                return;
        }
    }
}
