// Stand-in for AppCompat's MenuPopup: the settings a menu popup is shown with; epicenter is the
// rectangle its transition starts from.
package app.popup;

import android.graphics.Rect;
import android.view.View;

public abstract class PopupDelegate implements PopupState {
    public Rect epicenter;

    public void setViewProvider(ViewProvider provider) {
    }

    public void setDismissListener(DismissListener listener) {
    }

    public void setAnchorView(View anchor) {
    }

    public void setCallback(PopupCallback callback) {
    }

    public void setOverlapAnchor(boolean overlap) {
    }

    public void setGravity(int gravity) {
    }

    public void setModal(boolean modal) {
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
