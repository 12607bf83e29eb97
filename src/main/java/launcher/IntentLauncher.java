package launcher;

import android.app.Activity;
import android.webkit.WebView;

// The HTML loader's loadIntoWebView.
public class IntentLauncher {

    public static void loadIntoWebView(Activity activity, WebView webView, String html, int fontSizePx, boolean rtl) {
        web.IntentLauncher.loadHtml(activity, webView, html, fontSizePx, rtl);
    }
}
