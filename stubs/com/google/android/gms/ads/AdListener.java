// Stand-in for AdMob's AdListener: told when a banner or native ad loads or fails to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
