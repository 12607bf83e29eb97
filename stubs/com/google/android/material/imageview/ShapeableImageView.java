// Stand-in for Material ShapeableImageView: an ImageView with its shape model (G_3), the drawable
// built from it (F) and its content bounds (z).
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import shape.MaterialShapeDrawable;

public class ShapeableImageView extends ImageView {
    /** Shape appearance model. */
    public Object G_3;
    /** Drawable of the shape, built from G_3 when first needed. */
    public MaterialShapeDrawable F;
    /** Bounds of the content (view size less padding). */
    public final RectF z = new RectF();

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        z.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
