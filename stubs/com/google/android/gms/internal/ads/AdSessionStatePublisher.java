// Stand-in for the ad-session state publisher inside AdMob's measurement code: getWebView() is the
// WebView its weak reference webViewRef holds (none here).
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class AdSessionStatePublisher {
    public WeakReference<WebView> webViewRef = new WeakReference<>(null);

    public WebView getWebView() {
        return webViewRef.get();
    }
}
