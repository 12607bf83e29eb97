// Stand-in for Material MaterialCardView: a FrameLayout on a rounded card shape with fill and stroke.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Always rounds corners by 8 dp and raises the card by 2 dp, ignoring card attributes such as
 * cardCornerRadius and cardElevation, which Material reads.
 */
public class MaterialCardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();
    private int strokeColor;
    private int strokeWidth;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        card.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        Drawable background = getBackground();
        card.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0xFFFFFFFF);
        setBackground(card);
        setClipToOutline(true);
        setElevation(2 * getResources().getDisplayMetrics().density);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        card.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        card.setStroke(strokeWidth, strokeColor);
    }
}
