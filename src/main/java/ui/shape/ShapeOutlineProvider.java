package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import shape.MaterialShapeDrawable;

/**
 * Supplies the view's outline from a MaterialShapeDrawable built from G_3, reusing one Rect across
 * calls.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.view = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // Without G_3 no outline is set.
        if (shapeableImageView.G_3 == null) {
            return;
        }
        // F is built once, then reused on later calls.
        if (shapeableImageView.F == null) {
            shapeableImageView.F = new MaterialShapeDrawable(shapeableImageView.G_3);
        }
        // Bounds are re-rounded from z on every call.
        shapeableImageView.z.round(bounds);
        shapeableImageView.F.setBounds(bounds);
        shapeableImageView.F.getOutline(outline);
    }
}
