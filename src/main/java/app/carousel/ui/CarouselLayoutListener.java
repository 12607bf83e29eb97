/*
 * Refreshes a carousel layout manager's keyline state after its view's bounds change. The new
 * bounds are compared with the old, and refreshKeylineState is posted to the view's queue instead
 * of being called during the layout pass.
 */
package app.carousel.ui;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // All four edges match their old values, so the size is unchanged and nothing is posted.
        if (i == i5 && i2 == i6 && i3 == i7 && i4 == i8) {
            return;
        }
        view.post(carouselLayoutManager::refreshKeylineState);
    }
}
