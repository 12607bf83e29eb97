// Stand-in for Material's R: the ids of the views inside a bottom-navigation item.
package com.google.android.material;

import android.view.View;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int navigation_bar_item_icon_view = View.generateViewId();
        public static final int navigation_bar_item_large_label_view = View.generateViewId();

        private id() {
        }
    }
}
