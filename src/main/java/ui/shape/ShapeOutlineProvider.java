package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Supplies the view's outline from a MaterialShapeDrawable built from shapeAppearanceModel, reusing one
 * Rect across calls.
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
        // Without shapeAppearanceModel no outline is set.
        if (shapeableImageView.shapeAppearanceModel == null) {
            return;
        }
        // shadowDrawable is built once, then reused on later calls.
        if (shapeableImageView.shadowDrawable == null) {
            shapeableImageView.shadowDrawable = new MaterialShapeDrawable(shapeableImageView.shapeAppearanceModel);
        }
        // Bounds are re-rounded from destination on every call.
        shapeableImageView.destination.round(bounds);
        shapeableImageView.shadowDrawable.setBounds(bounds);
        shapeableImageView.shadowDrawable.getOutline(outline);
    }
}
