// Stand-in for AndroidX Navigation's NavDestination as read by the app: the destination id.
package androidx.navigation;

public class NavDestination {
    public final int id;

    public NavDestination(int id) {
        this.id = id;
    }
}
