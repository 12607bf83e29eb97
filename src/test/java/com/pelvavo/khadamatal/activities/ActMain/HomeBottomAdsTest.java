/*
 * Checks the home screen's ad flow against the ads settings in the server's app_config. Each test
 * resets AdsManager and the ads and consent doubles. Most tests then run the sync with a few
 * settings changed, build HomeBottom and inspect the consent, banner, interstitial and native ad
 * state. The doubles expose fields the assertions read, such as initializeCount, showCount,
 * adUnitId and lastParameters. Changed settings are restored after the sync, so later tests see
 * the server's defaults.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;

import ads.AdsManager;
import app.categories.CategoryFragment;
import content.ContentNavigator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Consent, then ads on the home screen, as the ads config saved by the sync decides. */
public class HomeBottomAdsTest extends AppTest {

    private Context app;

    /**
     * Clears the static AdsManager instance, the SDK init count and the last consent request, so
     * every test counts from zero. Consent status 1 is also the value the consent test restores.
     */
    @Before
    public void freshAds() {
        app = RuntimeEnvironment.getApplication();
        AdsManager.instance = null;
        MobileAds.initializeCount = 0;
        UserMessagingPlatform.getConsentInformation(app).lastParameters = null;
        UserMessagingPlatform.getConsentInformation(app).consentStatus = 1;
    }

    /** Runs the app's sync with the server's app config changed as given (key, value, ...; restored after). */
    private void sync(Object... changes) {
        JsonObject config = server.data().getAsJsonObject("app_config");
        JsonObject old = config.deepCopy();
        // Changes are read as key, value pairs, and each value is stored as a string; e.g. ("a",
        // 2, "b", 0) sets a to "2" and b to "0".
        for (int i = 0; i < changes.length; i += 2) config.addProperty((String) changes[i], String.valueOf(changes[i + 1]));
        try {
            runSync();
        } finally {
            // Restores each changed key from the deep copy, even when runSync throws.
            for (int i = 0; i < changes.length; i += 2) config.add((String) changes[i], old.get((String) changes[i]));
        }
    }

    private ActivityController<HomeBottom> controller;

    private HomeBottom home() {
        // setup runs create, start and resume. The controller is kept so a test can drive the
        // lifecycle later.
        controller = Robolectric.buildActivity(HomeBottom.class).setup();
        idleFor(100);
        return controller.get();
    }

    @Test
    public void consentThenBannerOfTheSyncedSizeButNotOnMore() {
        sync("admob_setting_banner_size", "LARGE_BANNER");
        HomeBottom home = home();

        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(home);
        // A consent request was made, not flagged as under the age of consent, and the ads SDK was
        // initialized exactly once.
        assertNotNull(consent.lastParameters);
        assertFalse(consent.lastParameters.tagForUnderAgeOfConsent);
        assertEquals(1, MobileAds.initializeCount);
        assertTrue(home.adManager.sdkInitialized);

        ViewGroup slot = home.findViewById(R.id.fl_adplaceholder);
        AdView banner = (AdView) slot.getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/1000000001", banner.adUnitId);
        // The synced size name yields a 320x100 banner in the placeholder slot.
        assertEquals(320, banner.adSize.width);
        assertEquals(100, banner.adSize.height);
        assertEquals(View.VISIBLE, home.adContainer.getVisibility());
        assertEquals(View.VISIBLE, slot.getVisibility());

        // No banner on the More tab, also when the app comes back to it.
        home.findViewById(R.id.nav_settings).performClick();
        idleFor(100);
        // Stopping and restarting while on More must not show the banner again, and the same
        // AdView stays in the slot.
        controller.pause().stop().restart().start().resume();
        idleFor(100);
        assertEquals(View.GONE, home.adContainer.getVisibility());
        assertEquals(banner, slot.getChildAt(0));
    }

    @Test
    public void consentFormShowsOnlyWhenRequiredAndAdsStartEitherWay() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        try {
            // With status 2 the form is shown once; with status 3 it is not shown. Ads start
            // either way, yet initializeCount stays 1 across both home screens.
            consent.consentStatus = 2;
            HomeBottom required = home();
            assertEquals(1, required.consentForm.showCount);
            assertTrue(required.adManager.sdkInitialized);

            consent.consentStatus = 3;
            HomeBottom obtained = home();
            assertEquals(0, obtained.consentForm.showCount);
            assertEquals(1, MobileAds.initializeCount);
        } finally {
            consent.consentStatus = 1;
        }
    }

    @Test
    public void interstitialEveryNthGatedActionAtMostFourTimes() {
        // With two actions per interstitial, actions 1, 3, 5 and 7 each show one. Action 9 would
        // be next, but the cap of four stops the ads, while every callback still runs.
        sync("admob_setting_interstitial_clicks", 2);
        HomeBottom home = home();
        AdsManager ads = home.adManager;
        assertNotNull(ads.interstitialAd);

        // The back key of a service page is a gated action: the ad is due (2nd count), then the page closes.
        Intent intent = new Intent(app, Show_Bundle.class).putExtra("content_id", "1001");
        Show_Bundle page = Robolectric.buildActivity(Show_Bundle.class, intent).setup().get();
        InterstitialAd first = ads.interstitialAd;
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(1, first.showCount);

        List<Integer> shownAt = new ArrayList<>(List.of(1));
        int[] done = {0};
        for (int action = 2; action <= 10; action++) {
            // The ad is captured before the call and checked after it, so showCount 1 marks the
            // action that showed that very instance.
            InterstitialAd held = ads.interstitialAd;
            HomeBottom.showInterstitialThen(home, () -> done[0]++);
            if (held != null && held.showCount == 1) shownAt.add(action);
        }
        // All nine callbacks ran, whether an ad was shown or not.
        assertEquals(9, done[0]);
        assertEquals(List.of(1, 3, 5, 7), shownAt);
    }

    /** Loaded native ads shown under the view, each as a view with its headline. */
    private static List<ViewGroup> adSlots(View view, List<ViewGroup> slots) {
        // A view counts as a filled slot only if it is visible, tagged with a NativeAd and has
        // exactly one child, and its headline text equals the ad's. The search then descends into
        // every child.
        if (view.getTag() instanceof NativeAd && view.getVisibility() == View.VISIBLE
                && ((ViewGroup) view).getChildCount() == 1 && ((TextView) view.findViewById(R.id.ad_headline)).getText()
                .toString().equals(((NativeAd) view.getTag()).getHeadline())) {
            slots.add((ViewGroup) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) adSlots(((ViewGroup) view).getChildAt(i), slots);
        }
        return slots;
    }

    @Test
    public void nativeAdEveryIntervalRowsInACategoryList() {
        sync("admob_setting_native_interval", 4);
        HomeBottom home = home();
        Bundle args = new Bundle();
        args.putString("id", "282");
        ContentNavigator.open(home, args);
        idleFor(100);

        CategoryFragment list = (CategoryFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
        // Sixteen tools: an ad after every four.
        assertEquals(20, list.contentAdapter.getItemCount());
        List<Integer> slots = new ArrayList<>();
        // View type 5 marks an ad row. With interval 4, the ad takes the fifth place of each group
        // of five: rows 4, 9, 14 and 19.
        for (int row = 0; row < 20; row++) if (list.contentAdapter.getItemViewType(row) == 5) slots.add(row);
        assertEquals(List.of(4, 9, 14, 19), slots);
        List<ViewGroup> shown = adSlots(list.contentList, new ArrayList<>());
        assertEquals(4, shown.size());
        // A slot that shows its ad keeps it on the next bind instead of loading again.
        Object ad = shown.get(0).getTag();
        home.adManager.loadNativeAd(home, (FrameLayout) shown.get(0));
        assertTrue(ad == shown.get(0).getTag() && shown.get(0).getChildCount() == 1);
    }

    @Test
    public void sampleUnitIdsAndSettingsOffKeepAdsAway() {
        // A sample (test) banner id is refused; interstitial and native ads are switched off.
        sync("admob_setting_banner_unit_id", "ca-app-pub-3940256099942544/6300978111",
                "admob_setting_interstitial_status", 0, "admob_setting_native_advanced_status", 0);
        HomeBottom home = home();
        assertTrue(home.adManager.sdkInitialized);
        assertEquals(View.GONE, home.adContainer.getVisibility());
        // The refused banner leaves the placeholder empty and the container hidden, although the
        // SDK itself still starts.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());

        int[] done = {0};
        // With interstitials off, every action runs its callback at once and no ad is ever held.
        for (int i = 0; i < 6; i++) HomeBottom.showInterstitialThen(home, () -> done[0]++);
        assertEquals(6, done[0]);
        assertEquals(null, home.adManager.interstitialAd);

        Bundle args = new Bundle();
        args.putString("id", "282");
        ContentNavigator.open(home, args);
        idleFor(100);
        CategoryFragment list = (CategoryFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
        // Sixteen rows are exactly the tools with no ad rows, against 20 when native ads are on.
        assertEquals(16, list.contentAdapter.getItemCount());
        assertEquals(0, adSlots(list.contentList, new ArrayList<>()).size());
    }
}
