package app.api;

import android.webkit.WebView;

// The WebView a detail screen prepared for a web content item, handed to the web screen that
// shows it (one at a time).
public final class WebViewHolder {

    private static final WebViewHolder INSTANCE = new WebViewHolder();

    public WebView webView;

    public static WebViewHolder getInstance() {
        return INSTANCE;
    }
}
