// Stand-in for kotlinx-coroutines' empty resumption array (obfuscated name m4.c_2).
package m4;

import kotlin.coroutines.Continuation;

public final class c_2 {
    public static final Continuation[] a = new Continuation[0];

    private c_2() {
    }
}
