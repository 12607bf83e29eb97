/*
 * Drives the favourites tab end to end under Robolectric. After a sync it builds the home
 * activity, opens the favourites tab, and marks or unmarks contents through each detail screen's
 * options menu. The tab is checked again only after the same controller pauses and resumes it, so
 * favourites are expected to reload on resume. A favourite of a country other than the selected
 * one adds to the database but never shows in the list.
 */
package com.pelvavo.khadamatal.fragments.List;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnlineTest;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMainTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FavoritesFragmentTest extends AppTest {

    /** Opens the content's detail screen and taps its favourite menu item. */
    static void toggleFavourite(String id) {
        Intent intent = new Intent().putExtra("content_id", id);
        ActivityContentDetail detail = Robolectric.buildActivity(ActivityContentDetail.class, intent).setup().get();
        // The detail screen loads its content asynchronously, and the favourite action works on
        // that content, so the menu is built only once it is set.
        idleUntil(() -> detail.content != null);
        // The PopupMenu is used only to obtain a real Menu instance, anchored on the title view,
        // for the activity to inflate its options into.
        Menu menu = new PopupMenu(detail, detail.titleView).getMenu();
        detail.onCreateOptionsMenu(menu);
        detail.onOptionsItemSelected(menu.findItem(R.id.action_favorite));
    }

    @Test
    public void favouritesOfTheSelectedCountryReloadOnEveryResume() {
        sync();
        ActivityController<HomeBottom> controller = Robolectric.buildActivity(HomeBottom.class, new Intent()).setup();
        HomeBottom home = controller.get();
        // Waits for the navigator and the first fragment so the bottom-navigation click cannot
        // race the initial fragment transaction.
        idleUntil(() -> home.navigator != null && HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container) != null);
        home.findViewById(R.id.nav_favorite).performClick();
        idleFor(200);
        FavoritesFragment favorites = (FavoritesFragment) HomeBottom.fragmentManager.findFragmentById(R.id.fragment_container);
        assertEquals(home.getString(R.string.my_favorites), home.getTitle().toString());
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());

        // Added on the detail screens: a Yemeni package and a Saudi one (YE is the country shown).
        toggleFavourite("1001");
        toggleFavourite("5001");
        // The fragment picks up the two new favourites only through this pause and resume; the
        // same controller keeps the same fragment instance.
        controller.pause().resume();
        assertEquals(View.GONE, favorites.emptyView.getVisibility());
        List<View> rows = ActivitySearchContentOnlineTest.all(favorites.recyclerView, R.id.title_content);
        // Two favourites were added but one row shows: 5001 belongs to another country, so only
        // 1001 is listed.
        assertEquals(1, rows.size());
        assertEquals("باقة فورجي الشهرية 10 جيجا", ((TextView) rows.get(0)).getText().toString());

        // Toggling 1001 a second time removes it, so no favourite of the selected country remains
        // and the empty view returns.
        toggleFavourite("1001");
        controller.pause().resume();
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals(View.GONE, favorites.recyclerView.getVisibility());
    }
}
