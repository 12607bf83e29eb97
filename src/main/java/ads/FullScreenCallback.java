/*
 * Handles the end of a full-screen interstitial the same way whether it was dismissed or failed to
 * show. It asks the manager to load the next interstitial, then runs the optional follow-up
 * action.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final Runnable afterAd;
    public final AdsManager manager;

    public FullScreenCallback(AdsManager adsManager, Runnable runnable) {
        this.manager = adsManager;
        this.afterAd = runnable;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // loadInterstitial does nothing while the manager still holds an interstitialAd, so a
        // reload here happens only if that field was cleared beforehand.
        this.manager.loadInterstitial();
        Runnable runnable = this.afterAd;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.loadInterstitial();
        Runnable runnable = this.afterAd;
        if (runnable != null) {
            runnable.run();
        }
    }
}
