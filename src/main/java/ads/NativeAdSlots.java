package ads;

/**
 * Native-ad slot math for lists that mix ads between items: with native ads on, one ad row
 * follows every nativeInterval items. Positions count ad rows, indexes do not.
 */
public class NativeAdSlots {

    static int interval(AdsConfig cfg) {
        return cfg == null || !cfg.nativeEnabled ? 0 : Math.max(1, cfg.nativeInterval);
    }

    /** Rows shown for size items: the items plus one ad after each full group. */
    public static int computeItemCount(int size, AdsConfig cfg) {
        int n = interval(cfg);
        return n == 0 ? size : size + size / n;
    }

    /** True when the row at position is an ad slot. */
    public static boolean isAdPosition(int position, int size, AdsConfig cfg) {
        int n = interval(cfg);
        return n != 0 && position < computeItemCount(size, cfg) && (position + 1) % (n + 1) == 0;
    }

    /** Index in the item list of the row at position (the ad slots before it skipped). */
    public static int toItemIndex(int position, int size, AdsConfig cfg) {
        int n = interval(cfg);
        return n == 0 ? position : position - position / (n + 1);
    }
}
