// Stand-in for AndroidX ResourcesCompat internals: the shared TypedValue cache.
package rescompat;

import android.util.TypedValue;

public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
