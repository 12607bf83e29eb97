// Stand-in for kotlinx-coroutines' empty resumption array (obfuscated name m4.c_2).
package m4;

public final class c_2 {
    public static final R3.d_2[] a = new R3.d_2[0];

    private c_2() {
    }
}
