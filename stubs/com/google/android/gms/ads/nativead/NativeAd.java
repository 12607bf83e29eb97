// Stand-in for AdMob's NativeAd: an empty native ad (made by AdLoader); destroy does nothing.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public NativeAd() {
    }

    public void destroy() {
    }
}
