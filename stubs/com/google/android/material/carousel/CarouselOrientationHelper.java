// Stand-in for Material carousel's CarouselOrientationHelper: the carousel's parent bounds along its
// orientation.
package com.google.android.material.carousel;

public abstract class CarouselOrientationHelper {
    /** 0 horizontal, 1 vertical. */
    public final int orientation;

    public CarouselOrientationHelper(int orientation, int unused) {
        this.orientation = orientation;
    }

    public abstract int getParentBottom();

    public abstract int getParentLeft();

    public abstract int getParentRight();

    public abstract int getParentStart();

    public abstract int getParentTop();
}
