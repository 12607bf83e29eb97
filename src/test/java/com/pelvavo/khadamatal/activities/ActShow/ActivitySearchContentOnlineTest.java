/*
 * Robolectric tests for the online content search screen. Each test opens the screen with open()
 * and drives it through search(), which types a keyword, presses the keyboard's search key and
 * then reads the content ids held in screen.resultList. all() walks a view tree to count or pick
 * rendered rows. history() rebuilds the suggestion list before reading its rows, so it reflects
 * the queries saved by the latest search. The tests cover server results and chip filtering,
 * paging on scroll, the saved history's size, order and taps, blank input, and the offline layout.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivitySearchContentOnlineTest extends AppTest {

    /** Opened as the home search box does (no extras). */
    static ActivitySearchContentOnline open() {
        return Robolectric.buildActivity(ActivitySearchContentOnline.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySearchContentOnline.class)).setup().get();
    }

    /** Types the keyword (when given), presses the keyboard's search key; the ids found. */
    static List<String> search(ActivitySearchContentOnline screen, String keyword) {
        // With a null keyword neither of these two lines runs. The call then only waits and reads
        // whatever the list holds, such as the results of a search started by a chip or a history
        // tap.
        if (keyword != null) screen.searchEditText.setText(keyword);
        if (keyword != null) screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // resultList is read only after idleUntil has been given the progress layout's GONE state
        // as its condition; read earlier, it could still hold the previous search's ids.
        idleUntil(() -> screen.progressLayout.getVisibility() == View.GONE);
        List<String> ids = new ArrayList<>();
        for (Object item : screen.resultList) ids.add(((ContentModel) item).content_id);
        return ids;
    }

    /**
     * Depth-first and pre-order: the root is checked before its children, and the children in
     * index order, so index 1 of the result is the second matching view in layout order. A root
     * that is not a ViewGroup ends the loop at once.
     */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static List<String> history(ActivitySearchContentOnline screen) {
        // refreshSuggestions runs first so the recycler shows the history as saved by the last
        // search, not as it was when the list was last built.
        screen.refreshSuggestions();
        List<String> out = new ArrayList<>();
        for (View row : all(screen.suggestionRecycler, R.id.history_text)) out.add(((TextView) row).getText().toString());
        return out;
    }

    @Test
    public void keywordSearchShowsServerResultsAndChipsFilterThem() {
        ActivitySearchContentOnline screen = open();
        assertEquals(List.of("1202", "1103", "1006"), search(screen, "عرض"));
        // The thread count is taken after the first search, so the search from a second screen
        // later in the test must not raise it.
        long threads = volleyThreads();
        assertEquals(View.VISIBLE, screen.resultsRecycler.getVisibility());
        assertEquals(3, all(screen.resultsRecycler, R.id.row_text_title).size());

        // A chip reruns the search and keeps its content type only (audios = type 23).
        assertEquals(11, search(screen, "إنترنت").size());
        screen.findViewById(R.id.chip_audios).performClick();
        assertEquals(List.of("1202", "1103", "1006"), search(screen, null));

        // Each search, and another search screen, goes through the app's one request queue.
        assertEquals(List.of("1202", "1103", "1006"), search(open(), "عرض"));
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void scrollingToTheEndAsksForThePageAfterTheLastId() {
        ActivitySearchContentOnline screen = open();
        assertEquals(20, search(screen, "ا").size());
        View list = screen.resultsRecycler;
        // Measuring and laying out at 1080 by 800 gives the recycler real child views; without a
        // layout there is no child for the scroll below to act on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        ((ViewGroup) list).getChildAt(0).scrollBy(0, 1000000);
        // The next page (ids below the last one shown, 1506) takes the list's place.
        idleUntil(() -> screen.initialLoad && "817".equals(screen.lastId));
        // The next page replaces the list rather than adding to it: it is still twenty items, not
        // forty.
        assertEquals(20, screen.resultList.size());
        assertEquals("1505", search(screen, null).get(0));
    }

    @Test
    public void historyKeepsEightNewestFirstAndATapSearchesAgain() {
        // Eight stored queries, oldest first, so the Arabic keyword at the tail is the newest and
        // is expected at the top of the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_RECENT_SEARCH_MAIN", 0).edit().putString(
                "_SEARCH_HISTORY_KEY_MAIN", "{\"queries\":[\"q1\",\"q2\",\"q3\",\"q4\",\"q5\",\"q6\",\"q7\",\"عرض\"]}").commit();
        ActivitySearchContentOnline screen = open();
        assertEquals(List.of("عرض", "q7", "q6", "q5", "q4", "q3", "q2", "q1"), history(screen));

        assertEquals(List.of(), search(screen, "xyz"));
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.resultsRecycler.getVisibility());
        // The ninth query pushes out the oldest, q1, so eight are kept.
        assertEquals(List.of("xyz", "عرض", "q7", "q6", "q5", "q4", "q3", "q2"), history(screen));

        // In display order, row 1 holds the Arabic keyword. Clicking that row's
        // button_remove_media view is expected to run that keyword's search again and move it back
        // to the front of the history.
        all(screen.suggestionRecycler, R.id.button_remove_media).get(1).performClick();
        assertEquals(List.of("1202", "1103", "1006"), search(screen, null));
        assertEquals("عرض", screen.searchEditText.getText().toString());
        assertEquals(List.of("عرض", "xyz", "q7", "q6", "q5", "q4", "q3", "q2"), history(screen));

        // Input that is only whitespace counts as empty, and the screen shows a toast asking for a
        // keyword.
        screen.searchEditText.setText("  ");
        screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(screen.getString(R.string.enter_keyword_please), ShadowToast.getTextOfLatestToast());
        // After the search button is clicked with that blank text, the history is expected to be
        // empty.
        screen.searchButton.performClick();
        assertEquals(List.of(), history(screen));
    }

    @Test
    public void offlineShowsTheNoNetworkLayoutAndOkCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // No active network is set before the screen is built, so its first connectivity check
        // already sees it offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivitySearchContentOnline screen = open();
        idleFor(100);
        assertEquals(View.VISIBLE, screen.noInternetLayout.getVisibility());
        assertEquals(View.GONE, screen.resultsRecycler.getVisibility());
        ArrayList<View> ok = new ArrayList<>();
        // The OK control is found by its visible text anywhere in the window, not by id.
        screen.getWindow().getDecorView().findViewsWithText(ok, screen.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertTrue(screen.isFinishing());
    }
}
