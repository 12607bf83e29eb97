/*
 * Keeps the full-screen image counter in step with the pager by rewriting its text each time a
 * page is selected.
 */
package app.ui.actions;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

import androidx.viewpager2.widget.ViewPager2;

public final class FullScreenPageListener extends ViewPager2.OnPageChangeCallback {
    public final ActivityFullScreenImage activity;
    public final int totalPages;

    public FullScreenPageListener(ActivityFullScreenImage activity, int totalPages) {
        this.activity = activity;
        this.totalPages = totalPages;
    }

    @Override
    public void onPageSelected(int position) {
        ActivityFullScreenImage act = activity;
        // Pager positions are zero-based, so selecting position 0 of 5 formats the pattern with 1
        // and 5.
        act.counterView.setText(String.format(act.getString(R.string.counter_pattern),
                position + 1, totalPages));
    }
}
