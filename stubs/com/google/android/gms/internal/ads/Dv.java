// Stand-in for an AdMob internal native bridge (obfuscated name Dv): a() gives its WebView (none
// here), b holds its state.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class Dv {
    public Object b;

    public WebView a() {
        return null;
    }
}
