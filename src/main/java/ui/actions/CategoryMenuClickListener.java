/*
 * Menu-item listener that writes the tools category title, the tools category id and a main_sub_id
 * of 0 into a bundle the caller owns, then hands that bundle to ContentNavigator.open with the
 * home's activity.
 */
package ui.actions;

import com.pelvavo.khadamatal.R;

import android.os.Bundle;
import android.view.MenuItem;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/**
 * Fills the shared args bundle and opens that category; this mutates the bundle passed in, not a copy.
 */
public final class CategoryMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Bundle args;
    public final HomeBottom home;

    public CategoryMenuClickListener(HomeBottom home, Bundle args) {
        this.home = home;
        this.args = args;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeBottom home = this.home;
        this.args.putString("category_title", home.activity.getString(R.string.tools_category_title));
        this.args.putString("id", home.activity.getString(R.string.tools_category_id));
        // main_sub_id is stored as the string "0", not as an int.
        this.args.putString("main_sub_id", "0");
        content.ContentNavigator.open(home.activity, this.args);
        // Returning false leaves the click unconsumed.
        return false;
    }
}
