// Stand-in for AppCompat's ActionMenuPresenter: callback mCallback, menu mMenu, open sub-menu id
// mOpenSubMenuId; isOverflowMenuShowing() tells whether the overflow menu shows.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    public MenuPresenter.Callback mCallback;
    public MenuBuilder mMenu;
    public int mOpenSubMenuId;

    public boolean isOverflowMenuShowing() {
        return false;
    }
}
