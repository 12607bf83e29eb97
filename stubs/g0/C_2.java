// Stand-in for AndroidX's fragment menu provider (g0.C_2): a is the fragment manager told to
// prepare its options menu.
package g0;

public class C_2 {
    public final L a;

    public C_2(L manager) { this.a = manager; }
}
