/*
 * Drives the main activity under Robolectric and checks its shell: bottom tabs, back-press order
 * and exit panel, the privacy dialog, the options menu, notification permission and launch extras.
 * Each test calls startHome, which syncs the database and waits until the first fragment is
 * attached. It then acts through views, menu items or back presses and idles the main looper.
 * Afterwards it reads the fragment container, window flags and started intents. The fragment
 * manager and bottom bar are read as static fields of HomeBottom, so they reflect whatever those
 * fields hold, not a particular activity instance. The public static startHome and next helpers
 * can be called from outside this class.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;
import com.pelvavo.khadamatal.fragments.List.FavoritesFragment;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;
import com.pelvavo.khadamatal.fragments.Main.MoreFragment;
import app.api.AppHelper;
import app.categories.CategoryFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's shell: tabs, back order and exit panel, privacy dialog, menu, pushes. */
public class HomeBottomTest extends AppTest {

    /** Fills the database as the app does (SyncDataWorker through the work manager), then opens home. */
    public static HomeBottom startHome(Intent intent) {
        // The sync runs before the activity is built so that its screens read a filled database
        // when they are first created.
        runSync();
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, intent).setup().get();
        // Returning straight after setup() could let shown() see an empty container or a null
        // navigator, so this waits for both to be set.
        idleUntil(() -> home.navigator != null && HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container) != null);
        return home;
    }

    /** The next activity the app started, past the host's permission request. */
    public static Intent next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Permission requests are recorded as started activities with this action; they are
        // skipped so the caller gets the first real navigation, or null when nothing else was
        // started.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * The argument is not used: the answer comes from the static fragment manager, whichever
     * activity last set it.
     */
    static Object shown(HomeBottom home) {
        return HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
    }

    static boolean lightStatusBar(HomeBottom home) {
        // A set light-status-bar flag means dark status icons; the tests use it to tell category
        // screens (flag set) from the tabs (flag clear).
        return (home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void bottomTabsSwitchFragmentsBarAndBanner() {
        HomeBottom home = startHome(new Intent());
        assertEquals(3, HomeBottom.bottomNav.getMenu().size()); // home, favourites, more
        assertTrue(shown(home) instanceof HomeFragment && !lightStatusBar(home));
        assertEquals(View.VISIBLE, home.adContainer.getVisibility());

        home.findViewById(R.id.nav_favorite).performClick();
        View icon = home.findViewById(R.id.nav_favorite).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
        assertEquals(0.78f, icon.getScaleX(), 0.001f); // animateTab starts the tab's icon small
        // Waiting 500 ms lets the tab animation finish and the fragment transaction commit, so the
        // icon is back at scale 1 and the favourites fragment is shown.
        idleFor(500);
        assertTrue(shown(home) instanceof FavoritesFragment);
        assertEquals(1f, icon.getScaleX(), 0.001f);
        assertTrue(HomeBottom.bottomNav.getMenu().findItem(R.id.nav_favorite).isChecked());

        home.findViewById(R.id.nav_settings).performClick();
        idleFor(200);
        assertTrue(shown(home) instanceof MoreFragment);
        assertEquals(View.GONE, home.adContainer.getVisibility()); // no banner on the more tab
        // The More tab drops the banner but keeps the bottom bar.
        assertEquals(View.VISIBLE, HomeBottom.bottomNav.getVisibility());

        home.findViewById(R.id.nav_home).performClick();
        idleFor(200);
        assertTrue(shown(home) instanceof HomeFragment);
        assertEquals(View.VISIBLE, home.adContainer.getVisibility());
    }

    @Test
    public void backPopsCategoryThenGoesHomeThenOpensExitPanel() {
        HomeBottom home = startHome(new Intent());
        View panel = home.findViewById(R.id.exit_panel);

        // A category screen sits on the back stack over the tab, without the bottom bar.
        android.os.Bundle args = new android.os.Bundle();
        // These are the two keys this test passes to ContentNavigator.open: the category id and
        // its title.
        args.putString("id", "112");
        args.putString("category_title", "x");
        content.ContentNavigator.open(home, args);
        idleFor(200);
        // Unlike the tabs, which start with the flag clear, a category screen turns the light
        // status bar on and hides the bottom bar.
        assertTrue(shown(home) instanceof CategoryFragment && lightStatusBar(home));
        assertEquals(View.GONE, HomeBottom.bottomNav.getVisibility());
        // Back pops the category entry off the back stack, which brings back the home tab and the
        // bottom bar.
        home.onBackPressed();
        idleFor(200);
        assertTrue(shown(home) instanceof HomeFragment);
        assertEquals(View.VISIBLE, HomeBottom.bottomNav.getVisibility());

        // Another tab: back returns to the home tab.
        home.findViewById(R.id.nav_favorite).performClick();
        idleFor(200);
        // From a tab other than home, back goes to the home tab instead of opening the exit panel.
        home.onBackPressed();
        idleFor(200);
        assertTrue(shown(home) instanceof HomeFragment);
        assertEquals(View.GONE, panel.getVisibility());

        // On home: back opens the exit panel, back closes it, "stay" closes it, "exit" finishes.
        home.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        // The panel was closed by the previous back press, so it is opened again before "stay" is
        // tested; the same is done before "exit".
        home.onBackPressed();
        home.findViewById(R.id.btn_exit_stay).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.findViewById(R.id.btn_exit_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyDialogUntilAgreed() {
        HomeBottom home = startHome(new Intent());
        // The dialog appears on this first start because the agreement preference has not been
        // written yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.btnPolicyDisAgree).performClick(); // dismissed, asked again next time
        assertFalse(dialog.isShowing() || home.isFinishing());

        // A second activity shows the dialog again because disagreeing stored nothing; the close
        // button finishes that activity.
        HomeBottom closed = Robolectric.buildActivity(HomeBottom.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPolicyClose).performClick();
        assertTrue(closed.isFinishing());

        HomeBottom agreed = Robolectric.buildActivity(HomeBottom.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnPolicyAgree).performClick();
        assertFalse(dialog.isShowing() || agreed.isFinishing());
        // Agreeing writes false under this key; the default of true stands for "not yet agreed",
        // so reading false proves the write happened.
        assertFalse(home.getSharedPreferences("PREF", Context.MODE_PRIVATE).getBoolean("ShowPrivacy16", true));
        Robolectric.buildActivity(HomeBottom.class).setup();
        // This is an identity check: no newer dialog was created by the later launch, so the
        // latest dialog is still the one that was agreed to.
        assertTrue(ShadowDialog.getLatestDialog() == dialog); // not shown again
    }

    @Test
    public void optionsMenuSharesOpensHomeLinkReportsAndSearches() {
        HomeBottom home = startHome(new Intent());
        RoboMenu menu = new RoboMenu(home);
        // The real onCreateOptionsMenu inflates into a RoboMenu so items can be clicked without an
        // action bar being present.
        home.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_search_append).isVisible());
        // The hidden APN item, when run, opens the APN settings.
        ((RoboMenuItem) menu.findItem(R.id.action_search_append)).click();
        assertEquals("android.settings.APN_SETTINGS", next(home).getAction());

        ((RoboMenuItem) menu.findItem(R.id.action_app_share)).click();
        Intent share = next(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        ((RoboMenuItem) menu.findItem(R.id.action_app_version)).click();
        Intent link = next(home);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // This version item opens the configured link as a plain ACTION_VIEW on its URL.
        assertEquals("https://example.org/app", link.getDataString());

        ((RoboMenuItem) menu.findItem(R.id.action_app_rateus)).click();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.type)); // the report dialog

        // Search is shown by the server's show_view_laytools1 and opens the tools category.
        assertTrue(menu.findItem(R.id.action_search).isVisible());
        ((RoboMenuItem) menu.findItem(R.id.action_search)).click();
        idleFor(200);
        assertTrue(shown(home) instanceof CategoryFragment);
        assertEquals("282", ((CategoryFragment) shown(home)).categoryId);
    }

    @Test
    public void notificationPermissionSubscribesAndVisitIsCounted() {
        // The fake messaging topics and AppHelper.sending are static and outlive a test, so they
        // are reset before counting what this launch does.
        FirebaseMessaging.getInstance().topics.clear();
        AppHelper.sending = false;
        // The count is read before launch so the assertion below can expect exactly one more
        // visit.
        long visits = server.data().getAsJsonObject("stats").get("visit_count").getAsLong();
        HomeBottom home = startHome(new Intent());
        // Start only requests the notification permission with this request code; the empty topic
        // set shows that subscribing waits for the result.
        assertEquals(4401, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
        // Even a denied result subscribes to the general topic, so subscribing does not depend on
        // notifications being allowed.
        home.onRequestPermissionsResult(4401, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(FirebaseMessaging.getInstance().topics.contains("khadmatyemen_all"));
        // The visit is posted in the background, so the test polls the server until the count is
        // exactly one higher.
        idleUntil(() -> server.data().getAsJsonObject("stats").get("visit_count").getAsLong() == visits + 1);
        assertTrue(AppHelper.sending);
    }

    @Test
    public void notificationExtrasOpenTheContent() {
        // A content id arrives as a long extra and is forwarded as a string, so 1001L becomes
        // "1001"; here it opens Show_Bundle.
        HomeBottom home = startHome(new Intent().putExtra("content_id", 1001L));
        Intent local = next(home);
        assertEquals(Show_Bundle.class.getName(), local.getComponent().getClassName());
        assertEquals("1001", local.getStringExtra("content_id"));

        // A different id, 987654L, is routed to ActivityContentDetail instead and is forwarded as
        // "987654".
        HomeBottom other = Robolectric.buildActivity(HomeBottom.class, new Intent().putExtra("content_id", 987654L)).setup().get();
        Intent remote = next(other);
        assertEquals(ActivityContentDetail.class.getName(), remote.getComponent().getClassName());
        assertEquals("987654", remote.getStringExtra("content_id"));

        // A title with a link opens the in-app web page, and the URL is passed on under
        // content_url.
        HomeBottom web = Robolectric.buildActivity(HomeBottom.class,
                new Intent().putExtra("title", "t").putExtra("link", "https://example.org/page")).setup().get();
        Intent page = next(web);
        assertEquals(ShowWebViewContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/page", page.getStringExtra("content_url"));

        // A store link with no title is handed to the system as an ACTION_VIEW intent rather than
        // the in-app web page.
        HomeBottom store = Robolectric.buildActivity(HomeBottom.class,
                new Intent().putExtra("link", "https://play.google.com/store/apps")).setup().get();
        Intent view = next(store);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }
}
