// Stand-in for AndroidX Navigation's NavDestination as read by the app: the destination id, under
// its two names (id, and the obfuscated a).
package views;

public class ItemInfo {
    public final int id;
    public final int a;

    public ItemInfo(int id) {
        this.id = id;
        this.a = id;
    }
}
