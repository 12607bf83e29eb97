// Stand-in for AndroidX's PopBackStackState under the name g0.BackStackOp: adds nothing; the work is in g0.J_2.
package g0;

public class BackStackOp extends J_2 {
    public BackStackOp(L manager, String name, int id, int flags) { super(manager, name, id, flags); }
}
