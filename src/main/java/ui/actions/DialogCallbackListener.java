/*
 * Back-stack listener that calls HomeBottom.refreshBottomNav after every completed back-stack
 * change; the per-fragment start and commit callbacks do nothing.
 */
package ui.actions;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import compat.DelegatingHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public final class DialogCallbackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeBottom home;

    @Override
    public final void onBackStackChangeStarted(Fragment page, boolean flag) {
    }

    @Override
    public final void onBackStackChanged() {
        DelegatingHolder preferences = HomeBottom.preferences;
        // Runs once for each change, after the back stack has settled, so the bottom navigation
        // matches the new top entry.
        this.home.refreshBottomNav();
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment page, boolean flag) {
    }

    public DialogCallbackListener(HomeBottom homeBottom) {
        this.home = homeBottom;
    }
}
