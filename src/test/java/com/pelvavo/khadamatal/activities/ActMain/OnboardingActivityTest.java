/*
 * Checks the three-page onboarding flow and its exit to the home screen, by the next button or by
 * skip. Both exits start HomeBottom, finish the activity and mark onboarding as done in shared
 * preferences, so a later splash launch goes straight to home.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OnboardingActivityTest extends AppTest {
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("PREF", Context.MODE_PRIVATE);

    static String text(OnboardingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean selected(OnboardingActivity a, int dot) {
        // The check reads the drawable resource each dot's background was created from; only
        // dot_selected counts as selected.
        return shadowOf(a.findViewById(dot).getBackground()).getCreatedFromResId() == R.drawable.dot_selected;
    }

    @Test
    public void nextWalksThreePagesThenOpensHome() {
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        int[] titles = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
        int[] descs = {R.string.onboarding_desc_1, R.string.onboarding_desc_2, R.string.onboarding_desc_3};
        int[] dots = {R.id.dot_1, R.id.dot_2, R.id.dot_3};
        // For each of the three pages, the title, subtitle and dots must match that page, and
        // nothing may have been started before the final click.
        for (int page = 0; page < 3; page++) {
            assertEquals(app.getString(titles[page]), text(a, R.id.onboarding_title));
            assertEquals(app.getString(descs[page]), text(a, R.id.onboarding_subtitle));
            for (int d = 0; d < 3; d++) assertEquals(d == page, selected(a, dots[d]));
            assertNull(shadowOf(a).peekNextStartedActivity());
            a.findViewById(R.id.btn_next).performClick();
            // After the second click (page index 1), the third page is showing and the button
            // label becomes the finish text.
            if (page == 1) assertEquals(app.getString(R.string.onboarding_finish), text(a, R.id.btn_next));
        }
        // The third click, on the last page, starts home and finishes onboarding; both first-run
        // flags are then stored as false.
        assertEquals(HomeBottom.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(prefs.getBoolean("first_run_mainactivity", true));
        assertFalse(prefs.getBoolean("IsFirstTimeLaunch1612", true));
    }

    @Test
    public void skipOpensHomeAndOnboardingDoesNotShowAgain() {
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        a.findViewById(R.id.btn_skip).performClick();
        assertEquals(HomeBottom.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // The next launch (offline, so the splash does not wait) goes to home.
        OneSplashActivityTest.setOnline(app, false);
        OneSplashActivity splash;
        try {
            splash = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
        } finally {
            OneSplashActivityTest.setOnline(app, true);
        }
        assertEquals(HomeBottom.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash still queues a sync while offline; waiting for its final key stops that run
        // from outliving the test.
        idleUntil(() -> prefs.contains("last_synced_country_code"));
    }
}
