// Stand-in for Material carousel's orientation helper: the list's extent along one axis.
package app.carousel.ui;

public abstract class AxisHelper {
    /** 0 horizontal, 1 vertical. */
    public final int orientation;

    public AxisHelper(int orientation, int unused) {
        this.orientation = orientation;
    }

    public abstract int getTotalSpaceWithPadding();

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getLayoutStart();

    public abstract int getLayoutEnd();
}
