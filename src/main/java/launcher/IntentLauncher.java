package launcher;

import android.app.Activity;
import android.webkit.WebView;

// The native-ad slot math (adslots.IntentLauncher) plus the HTML loader's loadIntoWebView.
public class IntentLauncher extends adslots.IntentLauncher {

    public static void loadIntoWebView(Activity activity, WebView webView, String html, int fontSizePx, boolean rtl) {
        web.IntentLauncher.loadHtml(activity, webView, html, fontSizePx, rtl);
    }
}
