/*
 * Exercises the home tab of HomeBottom. It checks the slider and its JSON cache in the
 * slider_cache preferences, the category grid filtered to the selected country, and featured
 * contents from the local database. It also covers the latest contents from the server, the search
 * card, pull to refresh, the empty state before any sync and the offline retry snackbar. Several
 * adapters and views are static fields of HomeFragment, so they reflect the home activity built
 * most recently. The online flag is set back after every test. rows and findText are view-tree
 * helpers that other tests also call.
 */
package com.pelvavo.khadamatal.fragments.Main;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottomTest;
import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivityTest;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;
import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.ContentModel;
import app.categories.CategoryFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home tab: slider, categories of the country, featured and latest contents, search, refresh. */
public class HomeFragmentTest extends AppTest {

    /** The rows a stand-in list shows (grid rows flattened). */
    public static List<View> rows(RecyclerView list) {
        // Takes the list's first child and that child's first child as the container of rows. In a
        // grid of more than one span, each row is a group whose tiles are flattened in order. For
        // example, rows of 3 and 2 tiles give 5 views, so a view's index matches its item's
        // position in the adapter.
        ViewGroup content = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            if (list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager
                    && ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount() > 1) {
                for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) rows.add(((ViewGroup) row).getChildAt(j));
            } else {
                rows.add(row);
            }
        }
        return rows;
    }

    @After
    public void online() {
        // Runs after every test so the offline state set by the snackbar test cannot carry into
        // the next test.
        OneSplashActivityTest.setOnline(RuntimeEnvironment.getApplication(), true);
    }

    static HomeFragment home(HomeBottom activity) {
        // The fragment is read from HomeBottom's static fragment manager in the main container, so
        // it is whatever the last built home activity placed there.
        return (HomeFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
    }

    @Test
    public void homeShowsSliderCategoriesFeaturedAndLatestAndOpensThem() {
        HomeBottom activity = HomeBottomTest.startHome(new Intent());
        HomeFragment f = home(activity);
        SharedPreferences cache = activity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE);
        // Both the three slides and the latest contents come from server requests that finish
        // asynchronously, so the test waits for both before checking either.
        idleUntil(() -> ((List<?>) f.sliderAdapter.data).size() == 3 && !f.relatedContents.isEmpty());
        // The slider answer is kept as raw JSON, so the cache must contain the first slide's image
        // name.
        assertTrue(cache.getString("slider_json", "").contains("slide1.png"));
        assertEquals(View.VISIBLE, f.sliderCard.getVisibility());

        // A slide opens its stored content (a tool by its panel id) or its link.
        f.sliderPager.getChildAt(0).performClick();
        assertEquals(Show_Bundle.class.getName(), HomeBottomTest.next(activity).getComponent().getClassName());
        // Switching pages without smooth scrolling makes the change immediate, so the following
        // click lands on the second slide.
        f.sliderPager.setCurrentItem(1, false);
        f.sliderPager.getChildAt(0).performClick();
        assertEquals("3032", HomeBottomTest.next(activity).getStringExtra("content_id"));
        f.sliderPager.setCurrentItem(2, false);
        f.sliderPager.getChildAt(0).performClick();
        assertEquals("https://example.org/ads", HomeBottomTest.next(activity).getDataString());

        // Categories of the selected country (YE): its providers and special ids, nothing of SA.
        List<String> ids = new ArrayList<>();
        // latestAdapter holds the category tiles. Their ids are collected in adapter order, and
        // that order is reused below to find one tile's view.
        for (Object c : (List<?>) HomeFragment.latestAdapter.data) ids.add(((CategoryModel) c).category_id);
        assertTrue(ids.containsAll(List.of("112", "116", "117", "140", "282", "151")));
        // 500 is a category of SA, and neither it nor 1121 may appear among YE's categories.
        assertFalse(ids.contains("500") || ids.contains("1121"));

        // Featured contents from the database, of YE only.
        List<String> featured = new ArrayList<>();
        for (Object c : HomeFragment.featuredAdapter.items) featured.add(String.valueOf(((ContentEntity) c).content_id));
        assertTrue(featured.containsAll(List.of("1001", "1202")));
        // 5001 is a featured content of the other country and must be left out.
        assertFalse(featured.contains("5001"));
        assertEquals(View.VISIBLE, HomeFragment.featuredSection.getVisibility());

        // Latest: type 23 from the server; a tap opens it through AppUtils.openContent.
        for (Object c : f.relatedContents) assertEquals("23", ((ContentModel) c).content_type_id);
        assertEquals(View.VISIBLE, f.relatedContainer.getVisibility());
        // The first row of listRecycler matches relatedContents.get(0), whose id the opened intent
        // must carry.
        View first = rows(f.listRecycler).get(0);
        first.performClick();
        Intent open = HomeBottomTest.next(activity);
        assertEquals(Show_Bundle.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(((ContentModel) f.relatedContents.get(0)).content_id), open.getStringExtra("content_id"));

        // A category tile opens the category screen.
        View tile = rows(HomeFragment.latestRecycler).get(ids.indexOf("116"));
        tile.performClick();
        // The category screen replaces the home fragment through a fragment transaction, so the
        // looper runs before the container is read.
        idleFor(200);
        assertEquals("116", ((CategoryFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container)).categoryId);
    }

    @Test
    public void searchPullToRefreshAndCachedSlider() {
        HomeBottom activity = HomeBottomTest.startHome(new Intent());
        HomeFragment f = home(activity);
        f.searchCard.performClick();
        assertEquals(ActivitySearchContentOnline.class.getName(), HomeBottomTest.next(activity).getComponent().getClassName());
        idleUntil(() -> ((List<?>) f.sliderAdapter.data).size() == 3);
        // The network thread count is taken after the first load. The final check can then show
        // that later requests did not start another thread pool.
        long threads = volleyThreads();

        // A pull on the list reloads the slider from the server.
        SharedPreferences cache = activity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE);
        // Removing the cached JSON means the wait below can only end on a write made by the
        // refresh.
        cache.edit().remove("slider_json").commit();
        long t = SystemClock.uptimeMillis();
        // The down, move and up events at x=100 travel 890 and then 600 more pixels downward. The
        // refresh layout turns this into a refresh, which the wait for a new cache entry confirms.
        f.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        f.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 900, 0));
        f.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1500, 0));
        idleUntil(() -> cache.getString("slider_json", null) != null);

        // The next home screen shows the cached slider as soon as it is built.
        HomeBottom again = Robolectric.buildActivity(HomeBottom.class).setup().get();
        idleUntil(() -> again.navigator != null);
        assertEquals(3, ((List<?>) home(again).sliderAdapter.data).size());
        // The pull and the new home screen went through the app's one request queue.
        idleUntil(() -> !home(again).relatedContents.isEmpty());
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void beforeAnySyncCategoriesShowTheEmptyState() {
        // This test runs no sync first, so the local categories and contents are empty and the
        // home shows its empty state.
        HomeBottom activity = Robolectric.buildActivity(HomeBottom.class).setup().get();
        idleUntil(() -> activity.navigator != null);
        View empty = activity.findViewById(R.id.home_empty_state);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.empty_home_title), ((TextView) empty.findViewById(R.id.tv_empty_title)).getText().toString());
        assertEquals(View.GONE, HomeFragment.latestRecycler.getVisibility());
        assertEquals(View.GONE, HomeFragment.featuredSection.getVisibility());
    }

    @Test
    public void offlineHomeShowsRetrySnackbar() {
        // Offline is set before the home starts, so its first load fails and the snackbar with the
        // retry action appears.
        OneSplashActivityTest.setOnline(RuntimeEnvironment.getApplication(), false);
        HomeBottom activity = HomeBottomTest.startHome(new Intent());
        TextView retry = findText(activity.getWindow().getDecorView(), activity.getString(R.string.retry));
        assertTrue(retry != null && retry.isShown());
        // Clearing the cache means the wait can only end on a write made after the retry click.
        activity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE).edit().clear().commit();
        retry.performClick();
        idleUntil(() -> activity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE).getString("slider_json", null) != null);
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals the
     * given string exactly, or null when none matches. contentEquals compares characters, so
     * styled text matches too.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
