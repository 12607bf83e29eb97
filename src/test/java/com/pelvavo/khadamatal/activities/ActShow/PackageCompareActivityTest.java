/*
 * Checks the package comparison screen against contents stored through
 * ShowBundleTest.storeContents. The helpers read the rows two ways: from the adapter's list, which
 * is read through its field named context, and from the views the RecyclerView draws. The test
 * drives the chips and a row tap in order on one activity instance.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Package comparison opened from More: the selected country's packages, chips all/4G/3G, smallest data first. */
public class PackageCompareActivityTest extends AppTest {

    /** Row i of a vertical list (the list shows its rows in a scroller's linear layout). */
    static View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        // Each cast throws ClassCastException if the list's first child, or that child's first
        // child, is not a ViewGroup. An index past the drawn rows gives null.
        return ((android.view.ViewGroup) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    /**
     * Gives the content_id of each entity the adapter holds, as strings and in adapter order, so
     * the filtering can be checked without reading views.
     */
    static List<String> shown(PackageCompareActivity page) {
        List<String> ids = new ArrayList<>();
        for (Object o : (ArrayList<?>) page.adapter.context) ids.add(String.valueOf(((ContentEntity) o).content_id));
        return ids;
    }

    @Test
    public void chipsFilterThePackagesAndATapOpensOne() {
        ShowBundleTest.storeContents();
        PackageCompareActivity page = Robolectric.buildActivity(PackageCompareActivity.class).setup().get();
        // This is the unfiltered order after setup, and its first row's title view must match that
        // entity.
        assertEquals(List.of("1006", "1202", "1103"), shown(page));
        assertEquals("عرض نهاية الأسبوع المجاني",
                ((TextView) row(page.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());

        // Each chip replaces the adapter's list: 3G leaves only 1103, 4G leaves 1006 and 1202, and
        // All brings back all three with the empty view hidden.
        page.findViewById(R.id.chip_filter_3g).performClick();
        assertEquals(List.of("1103"), shown(page));
        page.findViewById(R.id.chip_filter_4g).performClick();
        assertEquals(List.of("1006", "1202"), shown(page));
        page.findViewById(R.id.chip_filter_all).performClick();
        assertEquals(3, shown(page).size());
        assertEquals(View.GONE, page.emptyView.getVisibility());

        // Row 1 in the restored All order is 1202, so the started Show_Bundle intent must carry
        // that id.
        row(page.recyclerView, 1).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Show_Bundle.class.getName(), open.getComponent().getClassName());
        assertEquals("1202", open.getStringExtra("content_id"));
    }
}
