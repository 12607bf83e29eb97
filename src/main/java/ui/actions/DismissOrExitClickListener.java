/*
 * Click handler that hides HomeBottom's bottom bar; mode 0 stops there, and any other mode also
 * finishes the activity.
 */
package ui.actions;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import compat.DelegatingHolder;

public final class DismissOrExitClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeBottom home;

    public DismissOrExitClickListener(HomeBottom homeBottom, int mode) {
        this.mode = mode;
        this.home = homeBottom;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DelegatingHolder preferences = HomeBottom.preferences;
                this.home.setBottomBarVisible(false);
                return;
            }
            default: {
                DelegatingHolder preferences = HomeBottom.preferences;
                // The bar is hidden before finish in both branches, so the exit path differs only
                // by the finish call.
                this.home.setBottomBarVisible(false);
                this.home.finish();
                return;
            }
        }
    }
}
