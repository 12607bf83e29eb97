package app.carousel.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Each getter switches on mode. Only 0 has its own branch, and every other value takes the default
 * branch.
 */
public final class CarouselOrientationHelper extends AxisHelper {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass gets 0 when mode is 1 and 1 for every other mode.
        super(i == 1 ? 0 : 1, 0);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getTotalSpaceWithPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.o;
            default:
                RecyclerView.LayoutManager manager = this.layoutManager;
                // Non-zero modes return o minus D(); mode 0 returns o unchanged.
                return manager.o - manager.D();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.E();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.mode) {
            case 0:
                RecyclerView.LayoutManager manager = this.layoutManager;
                return manager.n - manager.F();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int getLayoutStart() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Non-zero modes start at n only when E0() is true, otherwise at 0.
                return carouselLayoutManager.E0() ? carouselLayoutManager.n : 0;
        }
    }

    @Override
    public final int getLayoutEnd() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.G();
        }
    }
}
