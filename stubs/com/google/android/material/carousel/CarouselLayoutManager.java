// Stand-in for Material CarouselLayoutManager: a list layout whose axis its orientationHelper tells.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselOrientationHelper orientationHelper;

    public boolean isHorizontal() {
        return orientationHelper != null && orientationHelper.orientation == 0;
    }

    /** Does a horizontal carousel run right to left. */
    public boolean isLayoutRtl() {
        return isHorizontal() && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Posted when the list's size changes; the stand-in keeps no keylines, so there is nothing to redo. */
    public void refreshKeylineState() {
    }
}
