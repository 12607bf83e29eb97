// Stand-in for AndroidX core's ContextCompat.getDrawable: a drawable resource in the context's theme.
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
