// Stand-in for AndroidX's FragmentStore: the active fragments by their id ("who").
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {
    final HashMap<String, Fragment> fragments = new HashMap<>();

    public Fragment findActiveFragment(String who) { return fragments.get(who); }
}
