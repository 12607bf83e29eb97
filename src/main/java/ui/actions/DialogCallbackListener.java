package ui.actions;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import compat.DelegatingHolder;
import fragment.ChangeListener;
import fragment.Page;

/**
 * Tab listener that refreshes the bottom nav only on selection; reselect and unselect are ignored.
 */
public final class DialogCallbackListener implements ChangeListener {
    public final HomeBottom home;

    @Override
    public final void onTabReselected(Page page, boolean flag) {
    }

    @Override
    public final void onTabSelected() {
        DelegatingHolder preferences = HomeBottom.preferences;
        this.home.refreshBottomNav();
    }

    @Override
    public final void onTabUnselected(Page page, boolean flag) {
    }

    public DialogCallbackListener(HomeBottom homeBottom) {
        this.home = homeBottom;
    }
}
