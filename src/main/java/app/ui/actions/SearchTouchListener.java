/*
 * Touch hook with three uses chosen by mode, with target cast to the matching type. Modes 0 and 1
 * refresh the suggestion list of the online or main search screen and ask for the soft keyboard to
 * stay visible; any other mode tracks tap timing on a ClickTimer. Every branch returns false, so
 * the touch still reaches the view's normal handling.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

import app.timing.ClickTimer;

public final class SearchTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public SearchTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                ActivitySearchContentOnline search = (ActivitySearchContentOnline) target;
                search.refreshSuggestions();
                search.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return false;
            }
            case 1: {
                ActivitySearchMain search = (ActivitySearchMain) target;
                search.refreshSuggestions();
                search.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return false;
            }
            default: {
                ClickTimer timer = (ClickTimer) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap more than 300 ms after the previous one clears the flag
                    long interval = System.currentTimeMillis() - timer.lastTapTime;
                    // A negative interval, as when the system clock is set back, also clears the
                    // flag; with taps at 1000 and 1200 ms the flag is left as it was when onTap
                    // runs.
                    if (interval < 0 || interval > 300) {
                        timer.quickTap = false;
                    }
                    timer.onTap();
                    // After onTap the flag is set and the time stored, so the next tap is measured
                    // from this one.
                    timer.quickTap = true;
                    timer.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
