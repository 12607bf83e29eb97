/*
 * Robolectric tests for the content detail screens and the web screens they open. open() starts
 * the detail screen with a content_id extra and waits until its content has loaded.
 * serverContent() reads a row from the test server's data, so a test can compare a counter before
 * and after a click. views() finds any view in the window by its text and is used for messages and
 * dialog buttons. The tests cover the server detail with its related list and gallery, UTC
 * timestamps, the action button, missing links, the stored detail, the menu's favourite and share,
 * the preloaded web page, the offline bar and the plain web page screen.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.api.WebViewHolder;
import app.database.AppDatabaseHelper;
import compat.DelegatingHolder;

/** Content detail (from the detail endpoint), its buttons, menu, gallery and the web screens it hands on to. */
public class ContentDetailTest extends AppTest {

    @Before
    public void setUp() {
        // The home screen sets this before any detail screen opens.
        HomeBottom.preferences = new DelegatingHolder(RuntimeEnvironment.getApplication());
        // Cleared so a test can tell that a detail screen put its own preloaded WebView into the
        // holder, rather than one left over from an earlier test.
        WebViewHolder.getInstance().webView = null;
    }

    static ActivityContentDetail open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContentDetail.class).putExtra("content_id", id);
        ActivityContentDetail detail = Robolectric.buildActivity(ActivityContentDetail.class, intent).setup().get();
        // The screen's content field is filled by the detail request, so tests read its views only
        // after it is non-null.
        idleUntil(() -> detail.content != null);
        return detail;
    }

    static JsonObject serverContent(String id) {
        // A linear scan of the server's contents array. A missing id fails the test with that id
        // as the message instead of returning null.
        for (var e : server.data().getAsJsonArray("contents")) {
            if (e.getAsJsonObject().get("content_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    static ArrayList<View> views(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The search starts from the window's decor view, so it is not limited to the activity's
        // content layout.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void detailFromServerShowsTheContentRelatedListAndGallery() {
        ActivityContentDetail detail = open("1501");
        assertEquals("توسيع تغطية الجيل الرابع إلى مدن جديدة", detail.titleView.getText().toString());
        assertEquals("2026-12-15", detail.dateView.getText().toString());
        // The raw view count is shown with a thousands separator.
        assertEquals("3,100", detail.viewCountView.getText().toString());
        assertEquals(View.GONE, detail.progressView.getVisibility());
        // The body is loaded as HTML data with a base URL, not from a URL.
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("أعلنت شركات الاتصالات"));
        idleUntil(() -> PackageCompareActivityTest.row(detail.relatedList, 0) != null);
        // Gallery: the content's images from the images endpoint, shown full screen from the hero image.
        idleUntil(() -> detail.entries.size() == 2);
        detail.findViewById(R.id.floating_expanded_image).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityFullScreenImage.class.getName(), full.getComponent().getClassName());
        // Each image URL is the server's base URL followed by the uploaded path.
        assertEquals(server.baseUrl() + "assets/upload/content/news_4g_map.png", full.getStringArrayListExtra("key.EXTRA_IMGS").get(1));
        ActivityFullScreenImage images = Robolectric.buildActivity(ActivityFullScreenImage.class, full).setup().get();
        assertEquals(String.format(images.getString(R.string.counter_pattern), 1, 2), images.counterView.getText().toString());
        images.pager.setCurrentItem(1, false);
        assertEquals(String.format(images.getString(R.string.counter_pattern), 2, 2), images.counterView.getText().toString());

        // Another item fetched from the server goes through the app's one request queue.
        long threads = volleyThreads();
        ActivityContentDetail other = open("1503");
        idleUntil(() -> PackageCompareActivityTest.row(other.relatedList, 0) != null);
        // The count is compared only after the second screen's related rows appear, so both its
        // detail and related requests have run by then.
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void utcUpdateTimeReadsTheSameInAnyZone() {
        // The default zone is saved and restored in finally, because TimeZone.setDefault affects
        // the whole JVM and would leak into later tests.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // Asia/Aden is three hours ahead of UTC. If the trailing Z were ignored and the time
            // read as local, a timestamp five hours old would appear eight hours old.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Aden"));
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.ENGLISH);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            // For example, at 12:00 UTC this writes 07:00 with a literal Z. The formatter's own
            // zone is UTC, so the text does not depend on the default zone set above.
            String fiveHoursAgo = utc.format(new java.util.Date(System.currentTimeMillis() - 5 * 3600_000L));
            assertEquals("منذ 5 ساعات", app.util.AppUtils.formatRelativeTime(fiveHoursAgo));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void actionButtonCountsTheViewAndOpensTheLink() {
        ActivityContentDetail detail = open("1503");
        assertEquals(View.VISIBLE, detail.buttonLayout.getVisibility());
        assertEquals("تحميل التطبيق", detail.primaryButton.getText().toString());
        // The server's view counter is held as a string in the JSON, so it is parsed before
        // comparing.
        long before = Long.parseLong(serverContent("1503").get("content_viewed").getAsString());
        detail.primaryButton.performClick();
        Intent tab = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/customer-app", tab.getDataString());
        // The counter rises by exactly one, but not at once, so the test polls the server data
        // rather than checking right after the click.
        idleUntil(() -> Long.parseLong(serverContent("1503").get("content_viewed").getAsString()) == before + 1);
    }

    @Test
    public void openLinkWithoutALinkShowsTheMessage() {
        ActivityContentDetail detail = open("1501");
        // Content 1501 has no link, so this control has nothing to open.
        detail.findViewById(R.id.layout_call).performClick();
        assertFalse(views(detail, detail.getString(R.string.content_no_link)).isEmpty());
        // No activity is started; only the message is shown.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void storedItemOpensTheLocalDetailWithRelatedRowsAndItsLink() {
        // Tapping item 1503 in category 1511 through the category screen gives an intent for the
        // ad detail screen, which reads the local database.
        Intent intent = app.categories.CategoryFragmentTest.tap("1511", "1503");
        assertEquals(ActivityAdDetail.class.getName(), intent.getComponent().getClassName());
        ActivityAdDetail detail = Robolectric.buildActivity(ActivityAdDetail.class, intent).setup().get();
        assertEquals("تطبيق خدمة العملاء الجديد", detail.titleView.getText().toString());
        // The category's other stored rows, from the local database.
        ArrayList<Long> related = new ArrayList<>();
        // The adapter's data can hold other row types as well; only ContentEntity rows count as
        // related items.
        for (Object row : (ArrayList<?>) detail.relatedAdapter.data) {
            if (row instanceof ContentEntity) related.add(((ContentEntity) row).content_id);
        }
        // The ids are sorted before comparing, so the adapter's order does not matter; 1503 itself
        // is not among them.
        assertEquals(java.util.List.of(1501L, 1506L), related.stream().sorted().toList());
        // CALL_PHONE is granted before the click on layout_call. The click is then expected to
        // start a view of the content's link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.layout_call).performClick();
        assertEquals("https://example.org/customer-app", shadowOf(detail).getNextStartedActivity().getDataString());

        // Opened with no content id, there is nothing to show: the screen closes.
        assertTrue(Robolectric.buildActivity(ActivityAdDetail.class).setup().get().isFinishing());
    }

    @Test
    public void menuSharesAndTogglesTheFavourite() {
        ActivityContentDetail detail = open("1503");
        // A PopupMenu supplies a real Menu to inflate into, because the test calls
        // onCreateOptionsMenu directly.
        Menu menu = new PopupMenu(detail, detail.titleView).getMenu();
        detail.onCreateOptionsMenu(menu);
        MenuItem favourite = menu.findItem(R.id.action_favorite);
        // Events are read by position from eventsBefore, so events logged earlier, such as while
        // opening, do not shift the checks.
        var events = AppController.getInstance().firebaseAnalytics.events;
        int eventsBefore = events.size();

        detail.onOptionsItemSelected(favourite);
        // Each selection toggles the favourite row in the database, the message and the item's
        // icon: the first adds, the second removes.
        assertTrue(new AppDatabaseHelper(detail).favoriteDao.isFavorite(1503));
        assertFalse(views(detail, detail.getString(R.string.added_favorite)).isEmpty());
        assertEquals(R.drawable.ic_favorite_fill, shadowOf(favourite.getIcon()).getCreatedFromResId());
        assertEquals("ADD", events.get(eventsBefore).second.getString("action"));

        detail.onOptionsItemSelected(favourite);
        assertFalse(new AppDatabaseHelper(detail).favoriteDao.isFavorite(1503));
        assertFalse(views(detail, detail.getString(R.string.remove_favorite)).isEmpty());
        assertEquals(R.drawable.ic_favorite_border, shadowOf(favourite.getIcon()).getCreatedFromResId());
        assertEquals("REMOVE", events.get(eventsBefore + 1).second.getString("action"));

        detail.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share goes through a chooser that wraps the send intent, and the send text includes
        // the title.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("تطبيق خدمة العملاء الجديد"));
    }

    @Test
    public void webContentHandsItsPreloadedPageToTheWebScreen() {
        ActivityContentDetail detail = open("2101");
        // Opening content 2101 puts a WebView into the shared holder and starts loading its URL
        // before any click.
        idleUntil(() -> WebViewHolder.getInstance().webView != null);
        WebView preloaded = WebViewHolder.getInstance().webView;
        assertEquals("https://example.org/apn", shadowOf(preloaded).getLastLoadedUrl());
        detail.primaryButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("hasPreloadedWebView", false));
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, next).setup().get();
        // This is an identity check, not equality: the web screen must use the very WebView that
        // was preloaded.
        assertTrue(web.webView == preloaded);
        assertTrue(web.progressDialog.isShowing());
        // A progress of 100 from the chrome client closes the dialog.
        shadowOf(preloaded).getWebChromeClient().onProgressChanged(preloaded, 100);
        assertFalse(web.progressDialog.isShowing());
        // External links go to the browser; a failed page shows the offline page.
        shadowOf(preloaded).getWebViewClient().shouldOverrideUrlLoading(preloaded, "external:https://example.org/x");
        assertEquals("https://example.org/x", shadowOf(web).getNextStartedActivity().getDataString());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the failed page is replaced with the bundled
        // error page.
        shadowOf(preloaded).getWebViewClient().onReceivedError(preloaded, -2, "offline", "https://example.org/apn");
        assertEquals("file:///android_asset/error.html", shadowOf(preloaded).getLastLoadedUrl());
    }

    @Test
    public void offlineDetailShowsTheNoInternetBarWhoseActionCloses() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContentDetail.class).putExtra("content_id", "1501");
        // The detail request cannot succeed offline, so this test does not wait for content.
        ActivityContentDetail detail = Robolectric.buildActivity(ActivityContentDetail.class, intent).setup().get();
        assertEquals(View.VISIBLE, detail.noInternetLayout.getVisibility());
        assertFalse(views(detail, detail.getString(R.string.no_internet_connection)).isEmpty());
        // The control labelled retry is expected to finish the screen.
        views(detail, detail.getString(R.string.retry)).get(0).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void webPageScreenLoadsTheUrlWithProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebViewContentActivity.class)
                .putExtra("content_url", "https://example.org/apn").putExtra("title", "APN");
        ShowWebViewContentActivity web = Robolectric.buildActivity(ShowWebViewContentActivity.class, intent).setup().get();
        assertEquals("https://example.org/apn", shadowOf(web.webView).getLastLoadedUrl());
        ProgressDialog progress = web.progressDialog;
        // It must also be the latest dialog, so no other dialog opened after the progress dialog.
        assertTrue(progress.isShowing() && ShadowDialog.getLatestDialog() == progress);
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "https://example.org/apn");
        assertFalse(progress.isShowing());
        // Back asks first; "yes" leaves.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        ShowBundleTest.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog(), android.app.AlertDialog.BUTTON_POSITIVE);
        assertTrue(web.isFinishing());
        // A blank address: a toast and the screen closes.
        ShowWebViewContentActivity blank = Robolectric.buildActivity(ShowWebViewContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowWebViewContentActivity.class)).setup().get();
        assertTrue(blank.isFinishing());
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }
}
