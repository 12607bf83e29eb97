// Stand-in for kotlinx-coroutines' debug strings: getHexAddress() is an object's identity hash in hex.
package kotlinx.coroutines;

public final class DebugStringsKt {
    private DebugStringsKt() {
    }

    public static String getHexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
