/*
 * Reports the carousel's parent bounds for one of two modes, reading size and padding from the
 * layout manager it is given. Mode 0 counts left and right padding and reports top and start as 0.
 * Any other mode counts top and bottom padding, reports left as 0 and right as the full width, and
 * uses a start that follows layout direction. The mode is fixed at construction, so each getter
 * always answers for the same orientation.
 */
package app.carousel.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends com.google.android.material.carousel.CarouselOrientationHelper {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass gets 0 when the mode is 1 and 1 for any other value, so mode 0 passes 1.
        super(i == 1 ? 0 : 1, 0);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                RecyclerView.LayoutManager manager = this.layoutManager;
                // Non-zero modes return the height less the bottom padding; mode 0 returns the height.
                return manager.getHeight() - manager.getPaddingBottom();
        }
    }

    @Override
    public final int getParentLeft() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getParentRight() {
        // Mode 0 subtracts right padding. For example, a width of 400 with right padding 16 gives
        // 384, while other modes give 400.
        switch (this.mode) {
            case 0:
                RecyclerView.LayoutManager manager = this.layoutManager;
                return manager.getWidth() - manager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getParentStart() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Non-zero modes start at the width only when isLayoutRtl() is true, otherwise at 0.
                return carouselLayoutManager.isLayoutRtl() ? carouselLayoutManager.getWidth() : 0;
        }
    }

    @Override
    public final int getParentTop() {
        // Mode 0 ignores top padding, matching getParentBottom, which ignores bottom padding in
        // the same mode.
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
