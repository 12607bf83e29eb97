// Stand-in for Material Chip: a checkable pill-shaped button; its ChipGroup hears its checked changes.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

/**
 * Fills the chip with two fixed colours and ignores chip attributes such as chipBackgroundColor,
 * which Material reads.
 */
public class Chip extends CheckBox {

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(16 * dp);
        int[][] states = {{android.R.attr.state_checked}, {}};
        pill.setColor(new ColorStateList(states, new int[]{0xFFB9DFC0, 0xFFE0E0E0}));
        setBackground(pill);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && getParent() instanceof ChipGroup) ((ChipGroup) getParent()).onChipChecked(this, checked);
    }
}
