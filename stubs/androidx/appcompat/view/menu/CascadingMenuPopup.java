// Stand-in for AppCompat's CascadingMenuPopup (menus side by side on large screens): the sub-menu hover
// handler and the menus shown (CascadingMenuInfo).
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
}
