// Stand-in for AndroidX core's CompoundButtonCompat: reads and sets a compound button's tint list.
package tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class TintCompat {
    private TintCompat() {
    }

    public static ColorStateList getTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void setTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
