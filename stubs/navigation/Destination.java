// Stand-in for AndroidX Navigation's NavBackStackEntry: the destination (info, and the obfuscated w)
// with its arguments.
package navigation;

import android.os.Bundle;

import views.ItemInfo;

public class Destination {
    public final ItemInfo info;
    public final ItemInfo w;
    public final Bundle arguments;

    public Destination(int id, Bundle arguments) {
        this.info = new ItemInfo(id);
        this.w = info;
        this.arguments = arguments;
    }
}
