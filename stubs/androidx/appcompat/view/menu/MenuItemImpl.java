// Stand-in for AppCompat's MenuItemImpl: mId is the item id.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    public int mId;
}
