// Stand-in for AndroidX's OnBackPressedDispatcher (returned by HostActivity.i()): a(owner, callback)
// adds a callback, b() dispatches a back press to the last one added, else the activity's default back.
package app.base;

import android.app.Activity;
import java.util.ArrayList;

import g0.B_2;

public class BackDispatcher {
    private final HostActivity activity;
    private final ArrayList<B_2> callbacks = new ArrayList<>();

    BackDispatcher(HostActivity activity) { this.activity = activity; }

    public void a(Activity owner, B_2 callback) { callbacks.add(callback); }

    public void b() {
        for (int n = callbacks.size() - 1; n >= 0; n--) {
            B_2 cb = callbacks.get(n);
            if (cb.enabled) {
                cb.a();
                return;
            }
        }
        activity.defaultBack();
    }
}
