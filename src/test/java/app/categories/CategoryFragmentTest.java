/*
 * Drives the category screens through the real HomeBottom activity against the shared content
 * server. Each test opens a category id through ContentNavigator, runs the looper and inspects the
 * fragment left in the container: CategoryFragment for stored categories, CategoryListFragment for
 * list ones. The tests check grids, the provider hub, button targets, server paging, subcategory
 * chips, the offline view and request-queue reuse. The @After hook turns the network back on,
 * because the offline test switches it off.
 */
package app.categories;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottomTest;
import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivityTest;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;
import com.pelvavo.khadamatal.fragments.Main.HomeFragmentTest;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.ContentModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Category screens: the stored category (grid, provider hub, contents) and the server list (news). */
public class CategoryFragmentTest extends AppTest {

    /**
     * Runs after every test, passing or failing, so a test that set the app offline cannot leave
     * later tests offline.
     */
    @After
    public void online() {
        OneSplashActivityTest.setOnline(RuntimeEnvironment.getApplication(), true);
    }

    /**
     * Opens the category as the app does, with subcategory "0" and title "t" plus the id, and lets
     * 200 ms pass so the fragment transaction commits. It returns whatever fragment then sits in
     * the container, and the caller casts it to the type it expects.
     */
    static Object open(HomeBottom home, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("main_sub_id", "0");
        args.putString("category_title", "t" + id);
        content.ContentNavigator.open(home, args);
        idleFor(200);
        return HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
    }

    /**
     * Reduces stored entities and server models alike to their content ids in the adapter's order,
     * so assertions can compare plain strings.
     */
    static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object o : items) {
            ids.add(o instanceof ContentEntity ? String.valueOf(((ContentEntity) o).content_id) : String.valueOf(((ContentModel) o).content_id));
        }
        return ids;
    }

    /** As a user: home, then the category, then a tap on the item's row; the screen the app starts. */
    public static Intent tap(String categoryId, String contentId) {
        // The row is found by the content's title from the server data, as a user would see it on
        // screen.
        String title = null;
        for (var e : server.data().getAsJsonArray("contents")) {
            if (e.getAsJsonObject().get("content_id").getAsString().equals(contentId)) title = e.getAsJsonObject().get("content_title").getAsString();
        }
        HomeBottom home = HomeBottomTest.startHome(new Intent());
        CategoryFragment f = (CategoryFragment) open(home, categoryId);
        for (View row : HomeFragmentTest.rows(f.contentList)) {
            if (HomeFragmentTest.findText(row, title) != null) {
                row.performClick();
                return HomeBottomTest.next(home);
            }
        }
        // No row shows the title, so the failure reports the content id.
        throw new AssertionError(contentId);
    }

    @Test
    public void providerCategoryShowsSubcategoriesHubAndContents() {
        HomeBottom home = HomeBottomTest.startHome(new Intent());
        CategoryFragment f = (CategoryFragment) open(home, "112");
        View root = f.rootView;
        assertEquals(2, ((GridLayoutManager) f.categoryGrid.getLayoutManager()).getSpanCount()); // 2 subcategories: 2 columns
        assertEquals(2, HomeFragmentTest.rows(f.categoryGrid).size());
        // The hub title "t112" comes from the arguments that open passes in. The locations button
        // stays hidden for this category.
        assertEquals(View.VISIBLE, root.findViewById(R.id.f_content_provider_hub).getVisibility());
        assertEquals("t112", ((TextView) root.findViewById(R.id.f_content_provider_title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.f_content_bt_locations).getVisibility());
        assertEquals(List.of("2101", "2201"), ids(f.contentAdapter.items).stream().sorted().toList());

        // Each button either starts an activity, read back with HomeBottomTest.next, or swaps the
        // fragment. The FAQ button opens category 1122 in the same container, and back leaves it
        // again.
        f.moreButton.performClick();
        assertEquals("13", HomeBottomTest.next(home).getStringExtra("category_type_id")); // the search screen
        root.findViewById(R.id.f_content_bt_official_app).performClick();
        assertEquals("https://example.org/ym", HomeBottomTest.next(home).getDataString());
        root.findViewById(R.id.f_content_bt_faq).performClick();
        idleFor(200);
        assertEquals("1122", ((CategoryFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container)).categoryId);
        home.onBackPressed();
        idleFor(200);

        // A subcategory tile opens that category with its stored contents, newest first.
        CategoryFragment back = (CategoryFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
        HomeFragmentTest.rows(back.categoryGrid).get(0).performClick();
        idleFor(200);
        CategoryFragment sub = (CategoryFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
        assertEquals("1121", sub.categoryId);
        // A plain subcategory shows no grid of its own. containsAll allows further stored contents
        // beside the three checked.
        assertEquals(View.GONE, sub.categoryGrid.getVisibility());
        assertTrue(ids(sub.contentAdapter.items).containsAll(List.of("1001", "1002", "1006")));
    }

    @Test
    public void toolsCategoryIsAGridAndOpensTheToolPanel() {
        HomeBottom home = HomeBottomTest.startHome(new Intent());
        CategoryFragment f = (CategoryFragment) open(home, "282");
        assertEquals(2, ((GridLayoutManager) f.contentList.getLayoutManager()).getSpanCount());
        List<String> ids = ids(f.contentAdapter.items);
        assertTrue(ids.containsAll(List.of("815", "3037")));
        // The row index comes from the adapter's ids, so this expects one row view per adapter
        // item.
        HomeFragmentTest.rows(f.contentList).get(ids.indexOf("3032")).performClick();
        Intent tool = HomeBottomTest.next(home);
        assertEquals(NewTools.class.getName(), tool.getComponent().getClassName());
        assertEquals("3032", tool.getStringExtra("content_id"));
    }

    @Test
    public void newsListLoadsFromServerPagesAndFiltersByChip() {
        HomeBottom home = HomeBottomTest.startHome(new Intent());
        CategoryListFragment f = (CategoryListFragment) open(home, "151");
        assertEquals(View.GONE, HomeBottom.bottomNav.getVisibility());
        idleUntil(() -> f.loaded && !f.contentItems.isEmpty());
        List<String> all = ids(f.contentItems);
        assertTrue(all.containsAll(List.of("1501", "1502", "1505")));
        assertEquals(View.GONE, f.loadingBar.getVisibility());
        // lastId holds the id of the last item shown; the next page request is sent after it.
        assertEquals(all.get(all.size() - 1), f.lastId);

        // Scrolling to the end asks for the page after the last id: nothing more, nothing doubled.
        f.contentList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080x300 gives the RecyclerView a real viewport. Without it,
        // scrollBy would not move and no end-of-list load would start.
        f.contentList.layout(0, 0, 1080, 300);
        // Counted before any further request, so the final comparison shows whether paging, chips
        // or reopening started extra request queues.
        long threads = volleyThreads();
        f.contentList.scrollBy(0, 100000);
        // loaded turns false as soon as the scroll starts a page request, and true again once its
        // answer has been handled.
        assertFalse(f.loaded);
        idleUntil(() -> f.loaded);
        // The server has nothing after the last id, so the list must come back unchanged, with no
        // item added twice.
        assertEquals(all, ids(f.contentItems));

        // Subcategory chips: a tap shows that category's contents only.
        assertEquals(View.VISIBLE, f.newsList.getVisibility());
        List<View> chips = HomeFragmentTest.rows(f.newsList);
        assertEquals(2, chips.size());
        chips.get(0).findViewById(R.id.click_overlay).performClick();
        // Waits for a non-empty list without 1502, which belongs to the other chip, so the old
        // list is not mistaken for the new one.
        idleUntil(() -> f.loaded && !f.contentItems.isEmpty() && !ids(f.contentItems).contains("1502"));
        assertTrue(ids(f.contentItems).containsAll(List.of("1501", "1503")));

        // Paging after a chip stays in that subcategory (1501 belongs to the other one).
        HomeFragmentTest.rows(f.newsList).get(1).findViewById(R.id.click_overlay).performClick();
        idleUntil(() -> ids(f.contentItems).contains("1502"));
        // Scrolling up and then down again reaches the end anew, so the end-of-list load runs once
        // more for this chip's list.
        f.contentList.scrollBy(0, -100000);
        f.contentList.scrollBy(0, 100000);
        assertFalse(f.loaded);
        idleUntil(() -> f.loaded);
        assertEquals(List.of("1505", "1504", "1502"), ids(f.contentItems));

        // Pages, chips and the list opened again all go through the app's one request queue.
        CategoryListFragment again = (CategoryListFragment) open(home, "151");
        idleUntil(() -> again.loaded && !again.contentItems.isEmpty());
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void offlineNewsListShowsOfflineViewAndRetries() {
        HomeBottom home = HomeBottomTest.startHome(new Intent());
        // Set after the home screen has started, so only the category screen sees the app offline.
        OneSplashActivityTest.setOnline(RuntimeEnvironment.getApplication(), false);
        CategoryListFragment f = (CategoryListFragment) open(home, "151");
        assertEquals(View.VISIBLE, f.offlineLayout.getVisibility());
        assertEquals(View.GONE, f.onlineLayout.getVisibility());
        idleUntil(() -> f.loaded);
        // Emptying the items lets the wait below tell the retry's reload apart from what was shown
        // before.
        f.contentItems.clear();
        TextView retry = HomeFragmentTest.findText(f.rootView, home.getString(R.string.snackRetry));
        retry.performClick();
        // Retry starts a new load at once, seen as loaded turning false; the wait then needs both
        // the answer and items in the list.
        assertFalse(f.loaded);
        idleUntil(() -> f.loaded && !f.contentItems.isEmpty());
    }
}
