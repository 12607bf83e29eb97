/*
 * Holds an immutable snapshot of ad settings read from shared preferences through the holder's
 * delegate. load decides whether each format is enabled from four things: a sync marker, a
 * per-format status, a unit id check and, for interstitial and native, a minimum count. AdsManager
 * replaces its snapshot with a fresh load before each use.
 */
package ads;

import compat.DelegatingHolder;

import android.content.SharedPreferences;
import android.text.TextUtils;

public final class AdsConfig {
    public final String bannerId,
            bannerSize,
            interstitialId,
            nativeId;
    public final int interstitialClicks,
            nativeInterval;
    public final boolean bannerEnabled,
            interstitialEnabled,
            nativeEnabled;

    public AdsConfig(String bannerId, String bannerSize, boolean bannerEnabled, String interstitialId, int interstitialClicks, boolean interstitialEnabled, String nativeId, int nativeInterval, boolean nativeEnabled) {
        this.bannerId = bannerId;
        this.bannerSize = bannerSize;
        this.bannerEnabled = bannerEnabled;
        this.interstitialId = interstitialId;
        this.interstitialClicks = interstitialClicks;
        this.interstitialEnabled = interstitialEnabled;
        this.nativeId = nativeId;
        this.nativeInterval = nativeInterval;
        this.nativeEnabled = nativeEnabled;
    }

    /**
     * Nothing is enabled until ads_config_synced is true, so with no stored values every format is
     * off and the defaults of 5 clicks and interval 8 apply. Counts are clamped after the checks:
     * a stored interval of 2 disables native ads yet still yields nativeInterval 3, and clicks of
     * 0 disables interstitials yet yields interstitialClicks 1.
     */
    public static AdsConfig load(DelegatingHolder delegatingHolder) {
        boolean synced = ((SharedPreferences) delegatingHolder.delegate).getBoolean("ads_config_synced", false);
        SharedPreferences sharedPreferences = (SharedPreferences) delegatingHolder.delegate;
        String bannerId = sharedPreferences.getString("AD_Banner_ID", "");
        String interstitialId = sharedPreferences.getString("AD_Interstitial_ID", "");
        String nativeId = sharedPreferences.getString("AD_Native_ID", "");
        int clicks = sharedPreferences.getInt("ad_interstitial_clicks", 5);
        int interval = sharedPreferences.getInt("ad_native_interval", 8);
        boolean bannerEnabled = synced && sharedPreferences.getBoolean("ad_banner_status", false) && isValidUnitId(bannerId);
        boolean interstitialEnabled = synced && sharedPreferences.getBoolean("ad_interstitial_status", false) && isValidUnitId(interstitialId) && clicks > 0;
        boolean nativeEnabled = synced && sharedPreferences.getBoolean("ad_native_status", false) && isValidUnitId(nativeId) && interval >= 3;
        return new AdsConfig(bannerId, sharedPreferences.getString("ad_banner_size", "ADAPTIVE_BANNER"), bannerEnabled, interstitialId, Math.max(1, clicks), interstitialEnabled, nativeId, Math.max(3, interval), nativeEnabled);
    }

    /**
     * Returns false for null or empty ids and for ids starting with the prefix that AdsManager's
     * log calls sample.
     */
    public static boolean isValidUnitId(String adUnitId) {
        return !TextUtils.isEmpty(adUnitId) && !adUnitId.startsWith("ca-app-pub-3940256099942544/");
    }
}
