/*
 * Handles banner ad results for one container. A failed load logs the error, clears the manager's
 * banner unit id, and hides and empties the container; a successful load makes the container
 * visible.
 */
package ads;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final ViewGroup container;
    public final AdsManager manager;

    public BannerAdListener(AdsManager adsManager, ViewGroup viewGroup) {
        this.manager = adsManager;
        this.container = viewGroup;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.w("AdsManager", "Banner failed: " + loadAdError.getMessage());
        this.manager.bannerAdUnitId = null;
        ViewGroup viewGroup = this.container;
        // 8 is View.GONE, so a failed banner takes no layout space.
        viewGroup.setVisibility(8);
        viewGroup.removeAllViews();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        this.container.setVisibility(0);
    }
}
