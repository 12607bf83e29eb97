/*
 * Receives the outcome of an interstitial request started by AdsManager.loadInterstitial and
 * writes the loaded ad, or its absence, back into the manager's fields.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsManager manager;

    public InterstitialLoadCallback(AdsManager adsManager) {
        this.manager = adsManager;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.w("AdsManager", "Interstitial failed: " + loadAdError.getMessage());
        AdsManager adsManager = this.manager;
        adsManager.interstitialAd = null;
        // Clearing interstitialLoading in both outcomes is what lets the next loadInterstitial
        // call start a new request; this callback starts no retry itself.
        adsManager.interstitialLoading = false;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdsManager adsManager = this.manager;
        adsManager.interstitialAd = interstitialAd;
        adsManager.interstitialLoading = false;
    }
}
