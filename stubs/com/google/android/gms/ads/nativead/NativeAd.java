// Stand-in for AdMob's NativeAd: a plain native ad (made by AdLoader) with a fixed headline, body
// and call to action; destroy does nothing.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public NativeAd() {
    }

    public String getHeadline() {
        return "إعلان تجريبي";
    }

    public String getBody() {
        return "مساحة إعلانية";
    }

    public String getCallToAction() {
        return "فتح";
    }

    public void destroy() {
    }
}
