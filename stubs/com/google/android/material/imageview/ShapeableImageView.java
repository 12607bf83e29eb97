// Stand-in for Material ShapeableImageView: an ImageView with its shape appearance model, the shadow
// drawable built from it and its content bounds (destination).
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

public class ShapeableImageView extends ImageView {
    /** Shape appearance model. */
    public Object shapeAppearanceModel;
    /** Drawable of the shape, built from shapeAppearanceModel when first needed. */
    public MaterialShapeDrawable shadowDrawable;
    /** Bounds of the content (view size less padding). */
    public final RectF destination = new RectF();

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        destination.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
