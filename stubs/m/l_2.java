// Stand-in for AppCompat's MenuBuilder (obfuscated name m.l_2): k() is the root menu, c(all) closes it.
package m;

public class l_2 {
    public l_2 k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
    }
}
