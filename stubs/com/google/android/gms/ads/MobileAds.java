// Stand-in for AdMob's MobileAds: initialize completes at once and is counted in initializeCount.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static int initializeCount;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCount++;
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }
}
