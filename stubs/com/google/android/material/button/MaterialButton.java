// Stand-in for Material MaterialButton: a Button whose background can carry a stroke (outline).
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Draws an outline only on a GradientDrawable background or on a shape it builds; unlike Material,
 * a null stroke colour leaves any earlier outline in place.
 */
public class MaterialButton extends Button {
    private ColorStateList strokeColor;
    private int strokeWidth;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
        applyStroke();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        applyStroke();
    }

    /** Draws the outline on the button's background when it is a shape. */
    private void applyStroke() {
        if (getBackground() instanceof GradientDrawable && strokeColor != null) {
            ((GradientDrawable) getBackground().mutate()).setStroke(strokeWidth, strokeColor);
        } else if (strokeColor != null && strokeWidth > 0) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            shape.setColor(getBackgroundTintList());
            shape.setStroke(strokeWidth, strokeColor);
            setBackground(shape);
        }
    }
}
