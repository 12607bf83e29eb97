// Stand-in for AndroidX core's ColorUtils: its per-thread scratch buffer.
package androidx.core.graphics;

public final class ColorUtils {
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private ColorUtils() {
    }
}
