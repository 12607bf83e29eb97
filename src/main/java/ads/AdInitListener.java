/*
 * Runs when the mobile ads SDK finishes initializing. It marks the shared AdsManager as
 * initialized, starts the first interstitial load, then posts the ready action to the main thread.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import actions.ReadyAction;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final AdsManager manager;
    public final ReadyAction onReady;

    public AdInitListener(AdsManager adsManager, ReadyAction readyAction) {
        this.manager = adsManager;
        this.onReady = readyAction;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // sdkInitialized has to be set before loadInterstitial runs, because that method returns
        // without loading while the flag is false.
        AdsManager adsManager = this.manager;
        adsManager.sdkInitialized = true;
        Log.d("AdsManager", "MobileAds initialized");
        adsManager.loadInterstitial();
        adsManager.mainHandler.post(this.onReady);
    }
}
