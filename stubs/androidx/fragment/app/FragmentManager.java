// Stand-in for AndroidX's FragmentManager, over the activity's framework FragmentManager:
// findFragmentById(id) finds a fragment by container id, replace() commits into a container
// (optionally onto the back stack), enqueueAction(op) runs a pop, mBackStack mirrors the back stack
// and the mBackStackChangeListeners hear of its changes.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentTransaction;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    final android.app.FragmentManager fm;
    /** Back-stack entries, mirrored after every change. */
    public ArrayList<android.app.FragmentManager.BackStackEntry> mBackStack = new ArrayList<>();
    /** Back-stack-changed listeners (created by the caller). */
    public ArrayList<OnBackStackChangedListener> mBackStackChangeListeners;
    public final FragmentHostCallback mHost;
    /** Fragments that started an activity for a result, newest last. */
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    /** The fragments this manager added, by their id ("who"). */
    public final FragmentStore mFragmentStore = new FragmentStore();
    private int nextWho;

    public FragmentManager(Activity activity) {
        fm = activity.getFragmentManager();
        mHost = new FragmentHostCallback(activity, this);
        fm.addOnBackStackChangedListener(this::backStackChanged);
    }

    private void backStackChanged() {
        mBackStack.clear();
        for (int n = 0; n < fm.getBackStackEntryCount(); n++) mBackStack.add(fm.getBackStackEntryAt(n));
        if (mBackStackChangeListeners != null) {
            for (OnBackStackChangedListener listener : new ArrayList<>(mBackStackChangeListeners)) listener.onBackStackChanged();
        }
    }

    public Fragment findFragmentById(int containerId) {
        android.app.Fragment f = fm.findFragmentById(containerId);
        return f instanceof Fragment.Shell ? ((Fragment.Shell) f).owner : null;
    }

    public boolean executePendingTransactions() { return fm.executePendingTransactions(); }

    public boolean isStateSaved() { return fm.isStateSaved(); }

    /** Runs the back-stack operation. */
    public void enqueueAction(PopBackStackState op, boolean allowStateLoss) {
        if (!allowStateLoss && isStateSaved()) throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        op.run();
    }

    /** Shows the fragment in the container in place of what is there; on the back stack if asked. */
    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        if (fragment.mWho == null) fragment.mWho = "f" + (nextWho++) + ":" + fragment.getClass().getName();
        mFragmentStore.fragments.put(fragment.mWho, fragment);
        FragmentTransaction tx = fm.beginTransaction().replace(containerId, new Fragment.Shell(fragment));
        if (addToBackStack) tx.addToBackStack(null);
        tx.commit();
    }

    /** The framework manager tracks this itself. */
    public void noteStateNotSaved() { }

    /** The framework manager does this itself. */
    public void dispatchPrepareOptionsMenu() { }

    /** Hears of back-stack changes. */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();

        void onBackStackChangeStarted(Fragment fragment, boolean pop);

        void onBackStackChangeCommitted(Fragment fragment, boolean pop);
    }

    /** (null, -1, 0) pops the top entry; a name or id pops back to that entry (flags 1 = inclusive). */
    public static class PopBackStackState implements Runnable {
        final FragmentManager manager;
        final String name;
        final int id;
        final int flags;

        public PopBackStackState(FragmentManager manager, String name, int id, int flags) {
            this.manager = manager;
            this.name = name;
            this.id = id;
            this.flags = flags;
        }

        @Override
        public void run() {
            android.app.FragmentManager fm = manager.fm;
            if (name == null && id < 0) fm.popBackStack();
            else if (name != null) fm.popBackStack(name, flags);
            else fm.popBackStack(id, flags);
        }
    }

    /** A fragment that started an activity for a result: its id ("who") and the request code. */
    public static class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.mWho = who;
            this.mRequestCode = requestCode;
        }
    }

    /** The menu provider a manager adds to its host's menu: prepares the manager's options menu. */
    public static class FragmentMenuProvider {
        public final FragmentManager fragmentManager;

        public FragmentMenuProvider(FragmentManager manager) { this.fragmentManager = manager; }
    }
}
