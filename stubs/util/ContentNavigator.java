// Stand-in for Material's MaterialColors under the name util.ContentNavigator: a theme colour
// attribute of a view (black when the theme lacks it), and one colour laid over another at an alpha.
package util;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

public final class ContentNavigator {
    private ContentNavigator() { }

    public static int resolveColorAttr(View view, int attr) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, Color.BLACK);
        } finally {
            a.recycle();
        }
    }

    /** overlay at alpha (times its own alpha) composited over base. */
    public static int compositeColor(int base, float alpha, int overlay) {
        float oa = Color.alpha(overlay) / 255f * alpha;
        float ba = Color.alpha(base) / 255f;
        float outA = oa + ba * (1 - oa);
        if (outA == 0) return 0;
        int r = (int) ((Color.red(overlay) * oa + Color.red(base) * ba * (1 - oa)) / outA);
        int g = (int) ((Color.green(overlay) * oa + Color.green(base) * ba * (1 - oa)) / outA);
        int b = (int) ((Color.blue(overlay) * oa + Color.blue(base) * ba * (1 - oa)) / outA);
        return Color.argb(Math.round(outA * 255), r, g, b);
    }
}
