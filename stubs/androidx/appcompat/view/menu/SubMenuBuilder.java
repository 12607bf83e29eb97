// Stand-in for AppCompat's SubMenuBuilder: parent menu mParentMenu, item mItem.
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder mParentMenu;
    public MenuItemImpl mItem;
}
