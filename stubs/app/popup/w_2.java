// Stand-in for AppCompat's MenuPresenter.Callback (obfuscated name app.popup.w_2).
package app.popup;

public interface w_2 {
    void a(m.l_2 menu, boolean allMenusAreClosing);

    boolean m(m.l_2 subMenu);
}
