// Stand-in for AndroidX Navigation's NavController: destinations are fragment classes by id, shown
// straight into a container through the FragmentManager without the fragment back stack; impl holds
// the destination stack. navigate(id, args) goes to a destination (back to its entry if it is already
// on the stack), navigateUp() goes back one; listeners hear every change.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.internal.NavControllerImpl;

public class NavController {
    private static final WeakHashMap<Activity, NavController> BY_ACTIVITY = new WeakHashMap<>();

    public final NavControllerImpl impl = new NavControllerImpl(this);
    final Activity activity;
    final FragmentManager manager;
    final int containerId;
    private final HashMap<Integer, Class<? extends Fragment>> destinations = new HashMap<>();
    private final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();

    /** host must be one of the app's activities (an AppCompatActivity), whose getSupportFragmentManager() holds the fragments. */
    public NavController(Activity host, int containerId) {
        this.activity = host;
        this.manager = ((AppCompatActivity) host).getSupportFragmentManager();
        this.containerId = containerId;
        BY_ACTIVITY.put(host, this);
    }

    /** The controller of the activity behind a context (Navigation.findNavController). */
    public static NavController of(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        NavController controller = context instanceof Activity ? BY_ACTIVITY.get(context) : null;
        if (controller == null) throw new IllegalStateException("no navigation controller for " + context);
        return controller;
    }

    public void addDestination(int destinationId, Class<? extends Fragment> fragment) { destinations.put(destinationId, fragment); }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) { listeners.add(listener); }

    public void navigate(int destinationId, Bundle args) {
        if (!destinations.containsKey(destinationId)) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        }
        impl.navigate(destinationId, args);
        show();
    }

    public boolean navigateUp() {
        if (!impl.popBackStackInternal(-1, false, false)) return false;
        show();
        return true;
    }

    void show() {
        NavBackStackEntry top = impl.getCurrentBackStackEntry();
        if (top == null) return;
        Fragment fragment;
        try {
            fragment = destinations.get(top.destination.id).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create destination " + top.destination.id, e);
        }
        fragment.mArguments = top.arguments;
        manager.replace(containerId, fragment, false);
        if (!manager.isStateSaved() && !activity.isFinishing()) {
            try {
                manager.executePendingTransactions();
            } catch (IllegalStateException alreadyExecuting) {
                // called from inside a transaction: the commit runs right after it
            }
        }
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, top, top.arguments);
        }
    }

    /** Hears of every change of the current destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavBackStackEntry entry, Bundle arguments);
    }
}
