// Stand-in for AndroidX core's MenuHostHelper, a toolbar's menu host: mMenuProviders holds the menu
// providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
}
