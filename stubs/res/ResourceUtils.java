// Stand-in for AndroidX core's ContextCompat.getColor: a colour resource in the context's theme.
package res;

import android.content.Context;

public class ResourceUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
