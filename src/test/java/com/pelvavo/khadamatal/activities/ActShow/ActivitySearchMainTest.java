/*
 * Robolectric tests for the local search screen. One test follows the home screen's content
 * routing from a category page and checks the category type passed in the intent and the titles
 * found. The other checks type "0", the empty view and history taps. search() types a keyword,
 * fires the search action and reads the title views at once. It collects them into a sorted set,
 * so the assertions ignore row order and duplicates.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import java.util.List;
import java.util.TreeSet;


import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivitySearchMainTest extends AppTest {

    /** The home screen once its first tab is up. */
    public static HomeBottom home() {
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, new Intent()).setup().get();
        // The home screen is returned only once its navigator exists and a fragment sits in
        // fragment_container; content opened before that has no fragment to host it.
        idleUntil(() -> home.navigator != null && HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container) != null);
        return home;
    }

    static TreeSet<String> search(ActivitySearchMain screen, String keyword) {
        screen.searchEditText.setText(keyword);
        screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TreeSet<String> titles = new TreeSet<>();
        // There is no wait between the editor action and reading the rows, so the results are
        // expected to be in the recycler as soon as the action returns.
        for (View row : ActivitySearchContentOnlineTest.all(screen.resultsRecycler, R.id.title_content)) {
            titles.add(((TextView) row).getText().toString());
        }
        return titles;
    }

    @Test
    public void categorySearchBoxOpensTheLocalSearchOfTheCategoryType() {
        // sync() runs before the home screen and the category open, because the search matches
        // rows already stored on the device.
        sync();
        HomeBottom home = home();
        Bundle args = new Bundle();
        args.putString("id", "1121");
        content.ContentNavigator.open(home, args);
        idleFor(300);
        home.findViewById(R.id.f_content_searchview).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySearchMain.class.getName(), next.getComponent().getClassName());
        // Content 1121 carries category type 13, which the search box passes on as a string extra.
        assertEquals("13", next.getStringExtra("category_type_id"));

        // Type 13 of the selected country (YE) only: not the news item (20) nor the Saudi package.
        ActivitySearchMain screen = Robolectric.buildActivity(ActivitySearchMain.class, next).setup().get();
        assertEquals(new TreeSet<>(List.of("باقة فورجي الشهرية 10 جيجا", "باقة الإنترنت الأسبوعية 2 جيجا",
                "باقة مزايا للمكالمات", "إهداء باقة لرقم آخر", "باقة سبأفون الذهبية", "باقة يو الشهرية")), search(screen, "باقة"));
        assertEquals(View.VISIBLE, screen.resultsRecycler.getVisibility());
    }

    @Test
    public void typeZeroSearchesEveryTypeAndHistoryTapsSearchAgain() {
        sync();
        ActivitySearchMain screen = Robolectric.buildActivity(ActivitySearchMain.class,
                new Intent().putExtra("category_type_id", "0")).setup().get();
        // With "0" as the type, a single title is expected for this keyword.
        assertEquals(new TreeSet<>(List.of("نصائح لتقليل استهلاك باقة الإنترنت")), search(screen, "نصائح"));
        assertEquals(new TreeSet<>(), search(screen, "xyz"));
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        // The suggestion list is rebuilt so its rows include "xyz" from the search just made.
        screen.refreshSuggestions();
        // The second matching view in pre-order belongs to the earlier keyword's row. Clicking it
        // puts that keyword back in the box and reruns the search, filling the results again.
        ActivitySearchContentOnlineTest.all(screen.suggestionRecycler, R.id.button_remove_media).get(1).performClick();
        assertEquals("نصائح", screen.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, screen.resultsRecycler.getVisibility());
        // After the tap, loadSearchHistory is expected to read "xyz" first, then the tapped
        // keyword.
        assertEquals(List.of("xyz", "نصائح"), screen.suggestionAdapter.loadSearchHistory());
    }
}
