/*
 * Covers the settings screen and the two information pages it leads to. For settings, the test
 * checks that the version label is shown and that the provider topic boxes are built for the
 * synced country. Ticking a box subscribes to its messaging topic and keeps the id in shared
 * preferences, so the box is ticked again when the screen is reopened. Unticking reverses both.
 * The test also checks that the buttons queue a sync, open the privacy page and close the screen.
 * It then checks that PrivacyActivity picks its asset and title from extras, with a fallback for
 * empty ones, and that AdPackagesActivity closes on up.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMainTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SettingsActivity, and the information pages: PrivacyActivity and AdPackagesActivity. */
public class SettingsActivityTest extends AppTest {

    static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
    }

    static LinearLayout topics(SettingsActivity settings) {
        return settings.findViewById(R.id.llProviderTopics);
    }

    static Set<String> kept() {
        // An empty set is returned when no provider has ever been stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("provider_fcm_topics", 0).getStringSet("subscribed_ids", Set.of());
    }

    @Test
    public void providerBoxesOfTheSelectedCountrySubscribeAndAreKept() {
        // The sync is needed first because the provider boxes come from the synced data for the
        // selected country.
        sync();
        SettingsActivity settings = open();
        assertEquals(settings.getString(R.string.version_s, "1.0.11"), ((TextView) settings.findViewById(R.id.tvAppVersion)).getText().toString());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < topics(settings).getChildCount(); i++) names.add(((CheckBox) topics(settings).getChildAt(i)).getText().toString());
        // Three boxes are built, in this order.
        assertEquals(List.of("يمن موبايل", "سبأفون", "يو"), names);

        // Ticking the second box subscribes to provider_116 and stores only its id, "116".
        topics(settings).getChildAt(1).performClick();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("provider_116"));
        assertEquals(Set.of("116"), kept());
        // Reopened: the box is ticked; unticking unsubscribes and forgets it.
        CheckBox box = (CheckBox) topics(open()).getChildAt(1);
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(FirebaseMessaging.getInstance().topics.contains("provider_116"));
        assertEquals(Set.of(), kept());
    }

    @Test
    public void syncNowQueuesTheSyncAndTheOtherButtonsOpenPrivacyAndClose() {
        SettingsActivity settings = open();
        List<WorkInfo> seen = new ArrayList<>();
        // Every WorkInfo list the work manager publishes is collected, so the last entry holds the
        // latest state of the queued sync.
        WorkManager.getInstance(settings).getWorkInfosLiveData().observe(null, seen::addAll);
        // The btnRate button queues a sync and shows its confirmation toast straight away, before
        // the work has run.
        settings.findViewById(R.id.btnRate).performClick();
        assertEquals(settings.getString(R.string.activity_settings_text_synced_done), ShadowToast.getTextOfLatestToast());
        idleUntil(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getState().isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, seen.get(seen.size() - 1).getState());

        // The btnShare button opens PrivacyActivity, while btnPrivacy finishes settings.
        settings.findViewById(R.id.btnShare).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.btnPrivacy).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPageShowsTheAssetAndTitleTheExtrasNameAndAdPackagesUpCloses() {
        // PrivacyActivity loads the named file from the assets folder and uses header_title as the
        // screen title.
        Intent licences = new Intent().putExtra("asset_file", "licenses.html").putExtra("header_title", "التراخيص");
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, licences).setup().get();
        assertEquals("file:///android_asset/licenses.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("التراخيص", page.getTitle().toString());
        // Empty extras: the privacy policy under its own title.
        page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("asset_file", "")).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(page.getString(R.string.privacy_title), page.getTitle().toString());

        AdPackagesActivity ads = Robolectric.buildActivity(AdPackagesActivity.class).setup().get();
        assertEquals(ads.getString(R.string.ad_packages), ads.getTitle().toString());
        // onNavigateUp returns true and finishes the page.
        assertTrue(ads.onNavigateUp());
        assertTrue(ads.isFinishing());
    }
}
