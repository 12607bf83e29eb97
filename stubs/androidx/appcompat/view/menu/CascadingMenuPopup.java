// Stand-in for AppCompat's CascadingMenuPopup (menus side by side on large screens): the sub-menu hover
// handler, the menus shown (CascadingMenuInfo) and the runnable it posts to open the next menu after a
// hover delay (OpenSubMenuRunnable).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.List;

public class CascadingMenuPopup extends MenuPopup {
    public Handler mSubMenuHoverHandler;
    public List mShowingMenus;

    public CascadingMenuPopup(Context context, View anchor, int styleResId, boolean overflowOnly) {
    }

    /** A menu shown by the popup. */
    public static class CascadingMenuInfo {
        public MenuBuilder menu;
    }

    /** Posted when an item is hovered: opens the next menu after the hover delay. */
    public static class OpenSubMenuRunnable implements Runnable {
        public OpenSubMenuRunnable(Object owner, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        }

        @Override
        public void run() {
        }
    }
}
