// Stand-in for AppCompat's MenuBuilder, the menu a popup or toolbar shows: getRootMenu() is the root
// menu, close(all) closes it; Callback hears of item selection and mode changes.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
