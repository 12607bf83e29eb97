/*
 * Menu-item listener that opens the system APN settings screen through the context of HomeBottom's
 * static window, then returns false so the click is not reported as consumed.
 */
package ui.actions;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import compat.DelegatingHolder;

public final class ApnSettingsClickListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DelegatingHolder preferences = HomeBottom.preferences;
        HomeBottom.window.getContext().startActivity(new Intent("android.settings.APN_SETTINGS"));
        return false;
    }
}
