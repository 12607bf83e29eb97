/*
 * Radio button that can tint its button drawable with colors taken from theme attributes. The tint
 * list is built once from three theme colors, cached, and applied through CompoundButtonCompat. On
 * attach it is applied again if theme colors are requested but no tint is set.
 */
package material.tint;

import com.pelvavo.khadamatal.R;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class ThemeTintButton extends AppCompatRadioButton {
    /**
     * The order matches the colors array in getMaterialThemeColorsTintList: enabled checked,
     * enabled unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] COLOR_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    /**
     * Each state's color layers the checked or unchecked color over the base color at an alpha.
     * Enabled checked uses 1.0, enabled unchecked uses 0.54, and both disabled states use the
     * unchecked color at 0.38, so disabled checked and disabled unchecked look the same.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int[] colors = new int[COLOR_STATES.length];
            int checkedColor = MaterialColors.getColor(this, R.attr.tintChecked);
            int uncheckedColor = MaterialColors.getColor(this, R.attr.tintUnchecked);
            int baseColor = MaterialColors.getColor(this, R.attr.tintBase);
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0F);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54F);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38F);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38F);
            themeTintList = new ColorStateList(COLOR_STATES, colors);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        useMaterialThemeColors = enabled;
        if (enabled) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public ThemeTintButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
