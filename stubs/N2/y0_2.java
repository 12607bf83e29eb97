// Stand-in for the runnable AppCompat's CascadingMenuPopup posts on hovering a menu item: opens the
// next menu after a hover delay.
package N2;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class y0_2 implements Runnable {
    public y0_2(Object owner, CascadingMenuPopup.CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
    }

    @Override
    public void run() {
    }
}
