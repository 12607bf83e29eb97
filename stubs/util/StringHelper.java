// Stand-in for a merged helper: fail(value) reports a value that should not be there.
package util;

public final class StringHelper {
    private StringHelper() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
