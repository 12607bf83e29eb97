package web;

import android.app.Activity;
import android.webkit.WebView;

// Shows an HTML fragment in a WebView with the app's font size and text direction.
public class HtmlLoader {

    public static void loadHtml(Activity activity, WebView webView, String html, int fontSizePx, boolean rtl) {
        if (webView == null) return;
        String page = "<html dir=\"" + (rtl ? "rtl" : "ltr") + "\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-size:" + fontSizePx + "px;margin:8px;word-wrap:break-word}img{max-width:100%;height:auto}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
