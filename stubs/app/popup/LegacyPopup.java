// Stand-in for AppCompat's StandardMenuPopup (one menu at a time on small screens).
package app.popup;

import android.content.Context;
import android.view.View;

public class LegacyPopup extends PopupDelegate {
    public LegacyPopup(int styleResId, Context context, View anchor, ViewProvider provider, boolean overflowOnly) {
    }
}
