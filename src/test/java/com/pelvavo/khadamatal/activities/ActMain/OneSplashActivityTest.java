/*
 * Checks where the launch screen goes and when. A first launch goes to onboarding at once. A later
 * online launch waits for the data sync before going home. A failed sync or no network still
 * reaches home. A newer server version code blocks the splash behind an update dialog that cannot
 * be cancelled. Tests control the outcome through the first-run preferences, the fake network and
 * the test server's data. awaitSyncs holds each test until its WorkManager runs have finished.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.utils.AppController;

import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

public class OneSplashActivityTest extends AppTest {
    final AppController app = (AppController) RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("PREF", Context.MODE_PRIVATE);

    /** The host's network (the host keeps it from one test to the next). */
    public static void setOnline(Context app, boolean online) {
        // A null active network is how offline is modelled; online is a connected Wi-Fi network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Running both before and after each test means every test starts online, and an offline test
     * cannot leak its state into the next one.
     */
    @Before
    @After
    public void online() {
        setOnline(app, true);
    }

    /** A launch after onboarding was done once. */
    void laterLaunch() {
        // commit() writes synchronously, so the activity built next already reads onboarding as
        // done.
        prefs.edit().putBoolean("IsFirstTimeLaunch1612", false).putBoolean("first_run_mainactivity", false).commit();
    }

    /** Waits until every sync run of this app has ended, so none outlives the test. */
    void awaitSyncs(int runs) {
        int[] done = {0};
        // Each time the work list changes, the number of finished items is recomputed; the wait
        // below needs exactly runs finished, so a smaller count keeps it waiting.
        WorkManager.getInstance(app).getWorkInfosLiveData().observe(null, (Observer<List<WorkInfo>>) list ->
                done[0] = (int) list.stream().filter(s -> s.getState().isFinished()).count());
        idleUntil(() -> done[0] == runs);
    }

    /**
     * Returns the class name of the next started activity, or null when none was started.
     */
    static String next(OneSplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchGoesToOnboardingAtOnceAndSyncsTwice() {
        // A first launch does not wait for any sync: onboarding is started and the splash finishes
        // during setup.
        OneSplashActivity splash = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
        assertEquals(OnboardingActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertFalse(prefs.getBoolean("IsFirstTimeLaunch1612", true));
        // This launch leaves two sync runs, and both must finish before the test ends.
        awaitSyncs(2);
    }

    @Test
    public void laterOnlineLaunchWaitsForTheSyncThenGoesHome() {
        laterLaunch();
        OneSplashActivity splash;
        // The server answers nothing until the splash is up, so its sync is still running then.
        synchronized (server) {
            splash = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
            // While the server is held, the sync cannot complete, so the splash has not navigated
            // yet.
            assertNull(shadowOf(splash).peekNextStartedActivity());
        }
        // After the synchronized block ends, the server answers and the splash navigates once the
        // sync finishes.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The sync had ended: the server's version code (11, the app's own) and its last step are in.
        assertEquals(11, app.latestVersionCode);
        assertEquals("YE", prefs.getString("last_synced_country_code", null));
        assertEquals(HomeBottom.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchGoesOnWhenTheSyncFails() {
        laterLaunch();
        // Removing contents makes the sync fail; the removed element is kept so finally can put it
        // back for later tests.
        JsonElement contents = server.data().remove("contents");
        try {
            OneSplashActivity splash = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // The missing country code shows that the sync never reached its last step, yet the
            // splash still routes home.
            assertFalse(prefs.contains("last_synced_country_code"));
            assertEquals(HomeBottom.class.getName(), next(splash));
        } finally {
            server.data().add("contents", contents);
        }
    }

    @Test
    public void offlineLaunchGoesStraightOn() {
        laterLaunch();
        setOnline(app, false);
        OneSplashActivity splash = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
        // Offline, navigation happens during setup, without any idling.
        assertEquals(HomeBottom.class.getName(), next(splash));
        // A single sync run is still queued while offline and has to finish.
        awaitSyncs(1);
    }

    @Test
    public void newerServerVersionShowsTheForcedUpdateDialog() {
        laterLaunch();
        // A server version code of 12, above the app's 11, triggers the forced update; finally
        // restores 11 even if the wait fails.
        server.data().getAsJsonObject("app_config").addProperty("setting_version_code", "12");
        OneSplashActivity splash = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
        try {
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            server.data().getAsJsonObject("app_config").addProperty("setting_version_code", "11");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancellable, so back cannot dismiss it and move past the update.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.app_update_title), shadowOf(dialog).getTitle().toString());
        // After a further 500 ms the splash has still neither navigated nor finished, so the
        // dialog blocks the launch.
        idleFor(500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Update opens the app's store page and closes the splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so that work posted by the click handler runs before the intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }
}
