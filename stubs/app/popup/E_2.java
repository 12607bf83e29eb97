// Stand-in for AppCompat's SubMenuBuilder (obfuscated name app.popup.E_2): parent menu U, item V.
package app.popup;

public class E_2 extends m.l_2 {
    public m.l_2 U;
    public m.n_2 V;
}
