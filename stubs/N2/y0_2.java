// Stand-in for AppCompat's CascadingMenuPopup hover runnable (obfuscated name N2.y0_2): opens the next
// menu after a hover delay.
package N2;

public class y0_2 implements Runnable {
    public y0_2(Object owner, m.e_2 next, m.n_2 item, m.l_2 menu, int kind) {
    }

    @Override
    public void run() {
    }
}
