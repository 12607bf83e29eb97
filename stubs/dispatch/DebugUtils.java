// Stand-in for kotlinx-coroutines' debug helpers: hexAddress() is an object's identity hash in hex.
package dispatch;

public final class DebugUtils {
    private DebugUtils() {
    }

    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
