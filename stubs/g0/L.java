// Stand-in for AndroidX's FragmentManager (obfuscated g0.L; g0.FragmentManagerImpl is its one
// subclass and the object handed out), over the activity's framework FragmentManager: A(id) finds a
// fragment by container id, replace() commits into a container (optionally onto the back stack),
// v(op) runs a pop, d mirrors the back stack and the l listeners hear of its changes.
package g0;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import fragment.ChangeListener;

public class L {
    final FragmentManager fm;
    /** Back-stack entries, mirrored after every change. */
    public ArrayList<FragmentManager.BackStackEntry> d = new ArrayList<>();
    /** Back-stack-changed listeners (created by the caller). */
    public ArrayList<ChangeListener> l;
    public final t_2 u;
    /** Fragments that started an activity for a result, newest last. */
    public final ArrayDeque<G_2> D = new ArrayDeque<>();
    /** The fragments this manager added, by their id ("who"). */
    public final Store c = new Store();
    private int nextWho;

    public L(Activity activity) {
        fm = activity.getFragmentManager();
        u = new t_2(activity, this);
        fm.addOnBackStackChangedListener(this::backStackChanged);
    }

    private void backStackChanged() {
        d.clear();
        for (int n = 0; n < fm.getBackStackEntryCount(); n++) d.add(fm.getBackStackEntryAt(n));
        if (l != null) {
            for (ChangeListener listener : new ArrayList<>(l)) listener.onTabSelected();
        }
    }

    /** findFragmentById. */
    public r_2 A(int containerId) {
        Fragment f = fm.findFragmentById(containerId);
        return f instanceof r_2.Shell ? ((r_2.Shell) f).owner : null;
    }

    /** executePendingTransactions. */
    public boolean D() { return fm.executePendingTransactions(); }

    /** isStateSaved. */
    public boolean K() { return fm.isStateSaved(); }

    public boolean isStateSaved() { return K(); }

    /** enqueueAction: runs the back-stack operation. */
    public void v(J_2 op, boolean allowStateLoss) {
        if (!allowStateLoss && K()) throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        op.run();
    }

    /** Shows the fragment in the container in place of what is there; on the back stack if asked. */
    public void replace(int containerId, r_2 fragment, boolean addToBackStack) {
        if (fragment.who == null) fragment.who = "f" + (nextWho++) + ":" + fragment.getClass().getName();
        c.fragments.put(fragment.who, fragment);
        FragmentTransaction tx = fm.beginTransaction().replace(containerId, new r_2.Shell(fragment));
        if (addToBackStack) tx.addToBackStack(null);
        tx.commit();
    }

    /** noteStateNotSaved: the framework manager tracks this itself. */
    public void M() { }

    /** dispatchPrepareOptionsMenu: the framework manager does this itself. */
    public void s() { }

    /** Active fragments by id. */
    public static class Store {
        final HashMap<String, r_2> fragments = new HashMap<>();

        public r_2 f(String who) { return fragments.get(who); }
    }
}
