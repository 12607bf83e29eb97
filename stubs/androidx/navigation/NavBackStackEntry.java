// Stand-in for AndroidX Navigation's NavBackStackEntry: the destination with its arguments.
package androidx.navigation;

import android.os.Bundle;

public class NavBackStackEntry {
    public final NavDestination destination;
    public final Bundle arguments;

    public NavBackStackEntry(int id, Bundle arguments) {
        this.destination = new NavDestination(id);
        this.arguments = arguments;
    }
}
