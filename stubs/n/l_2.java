// Stand-in for AppCompat's ActionMenuPresenter (obfuscated name n.l_2): callback z, menu x, open
// sub-menu id T; f() tells whether the overflow menu shows.
package n;

public class l_2 {
    public app.popup.w_2 z;
    public m.l_2 x;
    public int T;

    public boolean f() {
        return false;
    }
}
