package app.carousel.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.KeylineState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one line per entry in items, along the axis given by the layout manager's isHorizontal().
 */
public final class CarouselDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselDividerDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // Re-read on every draw, so the 5.0f set in the constructor is always replaced by the
        // dimension resource.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.container_divider_width));
        for (KeylineState.Keyline item : (List<KeylineState.Keyline>) this.items) {
            Paint paint = this.paint;
            float f = 1.0f - 0.0f;
            // With f = 1.0, -16776961 gets weight 0 and -65281 weight 1, so argb always equals
            // -65281's channels.
            int argb = Color.argb((int) ((Color.alpha(-16776961) * 0.0f) + (Color.alpha(-65281) * f)), (int) ((Color.red(-16776961) * 0.0f) + (Color.red(-65281) * f)), (int) ((Color.green(-16776961) * 0.0f) + (f * Color.green(-65281))), (int) ((Color.blue(-16776961) * 0.0f) + (Color.blue(-65281) * f)));
            paint.setColor(argb);
            // When isHorizontal() is true, draw a line at x = 0 from the helper's parent top to its
            // parent bottom; otherwise draw one at y = 0 between its parent left and right.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentTop(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentBottom(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentLeft(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentRight(), 0.0f, paint);
            }
        }
    }
}
