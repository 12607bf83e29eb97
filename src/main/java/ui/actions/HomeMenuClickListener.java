/*
 * Menu-item listener whose actionId picks one AppUtils action on the home's activity: 0 opens the
 * home URL, 1 shares the app, and any other value shows the report dialog.
 */
package ui.actions;

import android.view.MenuItem;

import app.util.AppUtils;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

public final class HomeMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int actionId;
    public final HomeBottom home;

    public HomeMenuClickListener(HomeBottom homeBottom, int actionId) {
        this.actionId = actionId;
        this.home = homeBottom;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.actionId) {
            case 0:
                AppUtils.openHomeUrl(this.home.activity);
                break;
            case 1:
                AppUtils.shareApp(this.home.activity);
                break;
            default:
                AppUtils.showReportDialog(this.home.activity, null);
                break;
        }
        // Every action returns false, leaving the click unconsumed.
        return false;
    }
}
