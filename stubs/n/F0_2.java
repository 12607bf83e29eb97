// Stand-in for AppCompat's MenuItemHoverListener (obfuscated name n.F0_2): e() enter, i() exit.
package n;

public interface F0_2 {
    void e(m.l_2 menu, m.n_2 item);

    void i(m.l_2 menu, m.n_2 item);
}
