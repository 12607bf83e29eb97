// Stand-in for AndroidX's FragmentManager.PopBackStackState (g0.J_2; g0.BackStackOp is a subclass):
// (null, -1, 0) pops the top entry; a name or id pops back to that entry (flags 1 = inclusive).
package g0;

import android.app.FragmentManager;

public class J_2 implements Runnable {
    final L manager;
    final String name;
    final int id;
    final int flags;

    public J_2(L manager, String name, int id, int flags) {
        this.manager = manager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public void run() {
        FragmentManager fm = manager.fm;
        if (name == null && id < 0) fm.popBackStack();
        else if (name != null) fm.popBackStack(name, flags);
        else fm.popBackStack(id, flags);
    }
}
