// Stand-in for AppCompat's StandardMenuPopup (one menu at a time on small screens).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;

public class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(int styleResId, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
    }
}
