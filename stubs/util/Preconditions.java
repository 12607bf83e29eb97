// Stand-in for a library helper: fail(value) throws for a value that should not be there.
package util;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
