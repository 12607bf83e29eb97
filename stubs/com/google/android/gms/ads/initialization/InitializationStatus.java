// Stand-in for AdMob's InitializationStatus: what MobileAds.initialize reports (no adapters here).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
