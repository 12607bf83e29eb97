// Stand-in for AppCompat's MenuPopup: the settings a menu popup is shown with; mEpicenterBounds is the
// rectangle its transition starts from.
package androidx.appcompat.view.menu;

import android.graphics.Rect;
import android.view.View;

import app.popup.DismissListener;

public abstract class MenuPopup implements ShowableListMenu {
    public Rect mEpicenterBounds;

    public void addMenu(MenuBuilder menu) {
    }

    public void setOnDismissListener(DismissListener listener) {
    }

    public void setAnchorView(View anchor) {
    }

    public void setCallback(MenuPresenter.Callback callback) {
    }

    public void setForceShowIcon(boolean forceShow) {
    }

    public void setGravity(int gravity) {
    }

    public void setShowTitle(boolean showTitle) {
    }

    public void setHorizontalOffset(int offset) {
    }

    public void setVerticalOffset(int offset) {
    }

    public void show() {
    }

    @Override
    public boolean isShowing() {
        return false;
    }
}
