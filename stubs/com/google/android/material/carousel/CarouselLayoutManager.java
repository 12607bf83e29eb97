// Stand-in for Material CarouselLayoutManager: a list layout whose axis is told by q.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.ui.AxisHelper;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public AxisHelper q;

    /** Is the carousel horizontal. */
    public boolean D0() {
        return q != null && q.orientation == 0;
    }

    /** Does a horizontal carousel run right to left. */
    public boolean E0() {
        return D0() && list != null && list.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
