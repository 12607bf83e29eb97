// Stand-in for AppCompat's CascadingMenuPopup (menus side by side on large screens).
package app.popup;

import android.content.Context;
import android.view.View;

public class TabletPopup extends PopupDelegate {
    public TabletPopup(Context context, View anchor, int styleResId, boolean overflowOnly) {
    }
}
