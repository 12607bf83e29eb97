/*
 * Checks the activation history screen: it shows its empty view until CallLogger has entries, and
 * re-reads the log on resume. Rows are listed newest first and show a success or failure detail.
 * Tapping a row redials its code.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calllog.CallLogger;

/** The activation history opened from More: logged activations, newest first, re-read on resume. */
public class ActivationHistoryActivityTest extends AppTest {

    @Test
    public void listsLoggedActivationsNewestFirstAndRedialsATappedOne() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ActivationHistoryActivity> controller = Robolectric.buildActivity(ActivationHistoryActivity.class).setup();
        ActivationHistoryActivity history = controller.get();
        // Before anything is logged, only the empty view shows.
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());

        // startEntry returns an entry id, and logResult completes that entry with its outcome; the
        // second entry fails with the reason fail_closed.
        long first = CallLogger.startEntry(app, "باقة فورجي", "*150*10#", "ussd");
        CallLogger.logResult(app, first, -1, "*150*10#", "ussd", true, null);
        long second = CallLogger.startEntry(app, "باقة الأسبوع", "*150*7#", "ussd");
        CallLogger.logResult(app, second, -1, "*150*7#", "ussd", false, "fail_closed");
        // Pausing and resuming makes the screen re-read the log, which is how the new entries
        // reach the list.
        controller.pause().resume();

        assertEquals(View.GONE, history.emptyView.getVisibility());
        assertEquals(2, history.historyAdapter.getItemCount());
        // Row 0 is the entry logged last, which confirms the newest-first order.
        View newest = PackageCompareActivityTest.row(history.recyclerView, 0);
        assertEquals("باقة الأسبوع", ((TextView) newest.findViewById(R.id.history_label)).getText().toString());
        assertEquals("*150*7#", ((TextView) newest.findViewById(R.id.history_code)).getText().toString());
        String detail = ((TextView) newest.findViewById(R.id.history_detail)).getText().toString();
        // A failed row's detail contains the failed label and ends with the stored reason.
        assertEquals(true, detail.contains(history.getString(R.string.history_failed)) && detail.endsWith("fail_closed"));
        View older = PackageCompareActivityTest.row(history.recyclerView, 1);
        assertEquals(true, ((TextView) older.findViewById(R.id.history_detail)).getText().toString()
                .endsWith(history.getString(R.string.history_success)));

        // A dialer is installed so the tel: intent from the click resolves and is recorded.
        ShowBundleTest.installDialer(app);
        newest.performClick();
        // The '#' of the USSD code is encoded as %23 in the tel: URI.
        assertEquals("tel:*150*7%23", shadowOf(history).getNextStartedActivity().getDataString());
    }
}
