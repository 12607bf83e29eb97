// Stand-in for AppCompat's ShowableListMenu: whether the popup is showing.
package androidx.appcompat.view.menu;

public interface ShowableListMenu {
    boolean isShowing();
}
