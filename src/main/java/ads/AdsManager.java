/*
 * Shared ad controller kept as a process-wide singleton. It holds the current AdsConfig, the
 * interstitial load state and the banner views, and the listener classes write their results back
 * into its public fields. Each load path rereads the config from preferences, requires the
 * initialized flag set by AdInitListener, and sanitizes the unit id before asking the ads SDK. A
 * new interstitial request starts only when none is pending and none is held.
 */
package ads;

import compat.DelegatingHolder;

import callbacks.NativeAdCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import androidx.appcompat.app.AppCompatActivity;

public final class AdsManager {
    public static AdsManager instance;
    
    public final Context appContext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public AdsConfig config = new AdsConfig("", "ADAPTIVE_BANNER", false, "", 5, false, "", 8, false);
    public final DelegatingHolder preferences;
    
    
    public boolean sdkInitialized;
    public int interstitialClickCount;
    public boolean interstitialLoading;
    public InterstitialAd interstitialAd;
    
    public AdView bannerView;
    public String bannerAdUnitId;
    public ViewGroup bannerContainer;

    public AdsManager(Context context) {
        // Keeping the application context rather than the given one stops the static instance from
        // holding on to an Activity.
        appContext = context.getApplicationContext();
        preferences = new DelegatingHolder(appContext);
        refreshConfig();
    }

    /**
     * Destroys a NativeAd stored as the container's tag, clears the tag and empties the container;
     * a null container is ignored.
     */
    public static void clearNativeAd(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return;
        }
        Object tag = frameLayout.getTag();
        if (tag instanceof NativeAd) {
            ((NativeAd) tag).destroy();
            frameLayout.setTag(null);
        }
        frameLayout.removeAllViews();
    }

    /**
     * The first caller's context creates the instance, and later callers get the same object
     * whatever context they pass.
     */
    public static synchronized AdsManager getInstance(Context context) {
        AdsManager adsManager;
        synchronized (AdsManager.class) {
            if (instance == null) {
                instance = new AdsManager(context);
            }
            adsManager = instance;
        }
        return adsManager;
    }

    /**
     * Returns the id unchanged unless it is null, empty or starts with the sample prefix. In those
     * cases it logs a warning and returns an empty string, which callers treat as a reason not to
     * load.
     */
    public static String sanitizeAdUnitId(String adUnitId) {
        if (!TextUtils.isEmpty(adUnitId)) {
            if (adUnitId == null || !adUnitId.startsWith("ca-app-pub-3940256099942544/")) {
                return adUnitId;
            }
        }
        Log.w("AdsManager", "Release: refusing empty/sample ad unit id");
        return "";
    }

    /**
     * Hides and clears the container when native ads are off or the SDK is not ready, and keeps an
     * ad that is already shown. Otherwise it shows the container (0 is View.VISIBLE, 8 is
     * View.GONE) and starts a new request whose callback and listener receive that container.
     */
    public final void loadNativeAd(AppCompatActivity hostActivity, FrameLayout frameLayout) {
        refreshConfig();
        if (!config.nativeEnabled || !sdkInitialized) {
            clearNativeAd(frameLayout);
            frameLayout.setVisibility(8);
            return;
        }
        // A NativeAd tag together with child views means an ad is already displayed, so no new
        // request is made.
        if ((frameLayout.getTag() instanceof NativeAd) && frameLayout.getChildCount() > 0) {
            frameLayout.setVisibility(0);
            return;
        }
        clearNativeAd(frameLayout);
        String adUnitId = sanitizeAdUnitId(config.nativeId);
        if (TextUtils.isEmpty(adUnitId)) {
            frameLayout.setVisibility(8);
            return;
        }
        frameLayout.setVisibility(0);
        new AdLoader.Builder(hostActivity, adUnitId).forNativeAd(new NativeAdCallback(this, hostActivity, frameLayout, 6)).withAdListener(new NativeAdListener(frameLayout)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }

    public final void destroyBanner() {
        AdView adView = this.bannerView;
        if (adView != null) {
            adView.destroy();
            this.bannerView = null;
        }
        this.bannerAdUnitId = null;
        ViewGroup viewGroup = this.bannerContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    /**
     * The pending flag is set before the id check so that repeated calls return early. It is reset
     * at once if the id is rejected; otherwise InterstitialLoadCallback clears it when the load
     * ends.
     */
    public final void loadInterstitial() {
        refreshConfig();
        AdsConfig adsConfig = this.config;
        if (adsConfig.interstitialEnabled && sdkInitialized && !interstitialLoading && interstitialAd == null) {
            interstitialLoading = true;
            String adUnitId = sanitizeAdUnitId(adsConfig.interstitialId);
            if (TextUtils.isEmpty(adUnitId)) {
                interstitialLoading = false;
                return;
            }
            InterstitialAd.load(appContext, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        }
    }

    public final synchronized void refreshConfig() {
        this.config = AdsConfig.load(this.preferences);
    }

    /**
     * Shows the container only if asked to, banners are enabled in the last loaded config and a
     * banner view exists; in every other case it is hidden.
     */
    public final void setBannerVisible(boolean visible) {
        ViewGroup viewGroup = this.bannerContainer;
        if (viewGroup == null) {
            return;
        }
        if (visible && this.config.bannerEnabled && this.bannerView != null) {
            viewGroup.setVisibility(0);
        } else {
            viewGroup.setVisibility(8);
        }
    }
}
