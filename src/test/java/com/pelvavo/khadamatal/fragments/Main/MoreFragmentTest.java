/*
 * Checks the More tab of HomeBottom and the about screen reached from it. moreTab syncs, opens the
 * home screen and switches to the tab. tap clicks a row and returns the next activity the home
 * started. about opens the about fragment, first going back to the More tab when one is already
 * shown, so the same screen can be reopened after server data or preferences change. The tests
 * cover the targets of the rows, the version check against the application's latest version code,
 * the about texts and server stats, and the rate button emptying the content table.
 */
package com.pelvavo.khadamatal.fragments.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.AdPackagesActivity;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity;
import com.pelvavo.khadamatal.activities.ActMain.SettingsActivity;
import com.pelvavo.khadamatal.activities.ActShow.ActivationHistoryActivity;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMainTest;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;
import com.pelvavo.khadamatal.utils.AppController;

import app.database.AppDatabaseHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The More tab and the about screen its "about" row opens. */
public class MoreFragmentTest extends AppTest {

    static HomeBottom moreTab() {
        sync();
        HomeBottom home = ActivitySearchMainTest.home();
        home.findViewById(R.id.nav_settings).performClick();
        idleFor(200);
        assertTrue(HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container) instanceof MoreFragment);
        return home;
    }

    static Intent tap(HomeBottom home, int row) {
        home.findViewById(row).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what its own
        // click started, or null if nothing started.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the about screen from the More tab (first back to the tab, if about is shown). */
    static AboutFragment about(AboutFragment shown) {
        // A shown about fragment supplies its activity, so reopening stays on the same home
        // screen.
        HomeBottom home = shown == null ? moreTab() : (HomeBottom) shown.activity;
        // Clicking the More tab first replaces the about fragment, so the about row exists again
        // to be clicked.
        if (shown != null) home.findViewById(R.id.nav_settings).performClick();
        idleFor(100);
        home.findViewById(R.id.navBook).performClick();
        idleFor(100);
        return (AboutFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
    }

    @Test
    public void eachRowOpensWhatItNames() {
        HomeBottom home = moreTab();
        assertEquals(SettingsActivity.class.getName(), tap(home, R.id.navIsLame).getComponent().getClassName());
        assertEquals(ActivationHistoryActivity.class.getName(), tap(home, R.id.navFav).getComponent().getClassName());
        assertEquals(PackageCompareActivity.class.getName(), tap(home, R.id.navLast).getComponent().getClassName());
        // The share row starts a chooser; the real share intent is its EXTRA_INTENT, and its text
        // ends with the app link.
        Intent share = tap(home, R.id.navProvider).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://example.org/app"));
        assertEquals("https://example.org/app", tap(home, R.id.navIsLameMoney).getDataString());
        // With no app to take the link, nothing opens.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.navIsLameMoney).performClick();
        assertNull(com.pelvavo.khadamatal.activities.ActMain.HomeBottomTest.next(home));
        shadowOf(home.getApplication()).checkActivities(false);
        Intent licences = tap(home, R.id.navSettings);
        assertEquals(PrivacyActivity.class.getName(), licences.getComponent().getClassName());
        assertEquals("licenses.html", licences.getStringExtra("asset_file"));
        assertEquals(home.getString(R.string.action_licenses), licences.getCharSequenceExtra("header_title").toString());
        // The about-us row starts its screen with no extras at all, unlike the licences row, which
        // passes an asset file and a header.
        assertNull(tap(home, R.id.navAboutUs).getExtras());

        // The version row: a toast while the server's version code (11) is the installed one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        home.findViewById(R.id.navShareApp).performClick();
        assertEquals(home.getString(R.string.app_version, "1.0.11"), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        ((AppController) home.getApplication()).latestVersionCode = 12;
        home.findViewById(R.id.navShareApp).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.update_message), shadowOf(dialog).getMessage().toString());
        // The positive button opens the store page for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(50);
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsVersionAboutTextAndServerStats() {
        AboutFragment about = about(null);
        assertEquals(about.getString(R.string.text_version) + " 1.0.11", about.versionText.getText().toString());
        assertTrue(about.aboutText.getText().toString().startsWith("دليل يجمع باقات شركات الاتصالات"));
        // The visit count arrives from the server later, and the wait ends once any text is set.
        // It is formatted with a thousands separator: two digits, a comma, three digits.
        idleUntil(() -> AboutFragment.visitCountView.getText().length() > 0);
        assertTrue(AboutFragment.visitCountView.getText().toString().matches("\\d{2},\\d{3}"));
        // Downloads use the same format, so 12500 becomes 12,500.
        assertEquals("12,500", AboutFragment.downloadsView.getText().toString());

        // An error answer hides the stats.
        JsonObject stats = server.data().getAsJsonObject("stats");
        // The error property is removed in finally, so the shared server data is restored even if
        // the wait fails.
        try {
            stats.addProperty("error", "no stats");
            AboutFragment failed = about(about);
            // The wait ending, with the loading view gone, is itself the check that the error
            // answer was handled.
            idleUntil(() -> failed.loadingView.getVisibility() == View.GONE);
        } finally {
            stats.remove("error");
        }
        // No about text kept: the built-in one.
        about.activity.getSharedPreferences("PREF", 0).edit().remove("about_content").commit();
        AboutFragment plain = about(about);
        assertEquals(plain.getString(R.string.default_about_text), plain.aboutText.getText().toString());
        // Leaving the about screen lets its views go.
        plain.activity.findViewById(R.id.nav_settings).performClick();
        idleFor(100);
        // visitCountView is static. Leaving the about screen sets it back to null, which this
        // check confirms.
        assertNull(AboutFragment.visitCountView);
    }

    @Test
    public void aboutButtonsOpenThePagesAndRateClearsTheData() {
        AboutFragment about = about(null);
        assertEquals(View.VISIBLE, about.adButton.getVisibility());
        about.adButton.performClick();
        assertEquals(AdPackagesActivity.class.getName(), shadowOf(about.activity).getNextStartedActivity().getComponent().getClassName());
        about.privacyButton.performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(about.activity).getNextStartedActivity().getComponent().getClassName());

        // A second helper on the same database reads the content table before and after the rate
        // button.
        AppDatabaseHelper db = new AppDatabaseHelper(about.activity);
        assertTrue(DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "content") > 0);
        about.rootView.findViewById(R.id.rateApp).performClick();
        // The progress dialog shows while the clearing runs and is gone by the time the success
        // toast appears.
        assertTrue(about.progressDialog.isShowing());
        idleUntil(() -> about.getString(R.string.subscribe_msg_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(about.progressDialog.isShowing());
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "content"));
    }
}
