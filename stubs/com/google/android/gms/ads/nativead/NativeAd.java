// Stand-in for AdMob's NativeAd: an empty native ad (made by AdLoader); destroy marks it destroyed.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public NativeAd() {
    }

    public void destroy() {
        destroyed = true;
    }
}
