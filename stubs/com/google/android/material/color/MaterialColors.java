// Stand-in for Material's MaterialColors: a theme colour attribute of a view (black when the theme
// lacks it), and one colour laid over another at an alpha.
package com.google.android.material.color;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

public final class MaterialColors {
    private MaterialColors() { }

    public static int getColor(View view, int colorAttributeResId) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{colorAttributeResId});
        try {
            return a.getColor(0, Color.BLACK);
        } finally {
            a.recycle();
        }
    }

    /** overlayColor at overlayAlpha (times its own alpha) composited over backgroundColor. */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        float oa = Color.alpha(overlayColor) / 255f * overlayAlpha;
        float ba = Color.alpha(backgroundColor) / 255f;
        float outA = oa + ba * (1 - oa);
        if (outA == 0) return 0;
        int r = (int) ((Color.red(overlayColor) * oa + Color.red(backgroundColor) * ba * (1 - oa)) / outA);
        int g = (int) ((Color.green(overlayColor) * oa + Color.green(backgroundColor) * ba * (1 - oa)) / outA);
        int b = (int) ((Color.blue(overlayColor) * oa + Color.blue(backgroundColor) * ba * (1 - oa)) / outA);
        return Color.argb(Math.round(outA * 255), r, g, b);
    }
}
