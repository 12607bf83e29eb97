// Stand-in for AndroidX core's ColorUtils: its per-thread scratch buffer.
package graphics;

public final class ColorHelper {
    public static final ThreadLocal<double[]> buffer = new ThreadLocal<>();

    private ColorHelper() {
    }
}
