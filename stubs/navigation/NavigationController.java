// Stand-in for AndroidX Navigation's NavController (also o0.A_2, an empty subclass): destinations are
// fragment classes by id, shown straight into a container through androidx.fragment.app.FragmentManager without the fragment back
// stack; b holds the destination stack. c(id, args) navigates (back to the entry if it is already on
// the stack), d() navigates up; listeners hear every change.
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import r0.i;

public class NavigationController {
    private static final WeakHashMap<Activity, NavigationController> BY_ACTIVITY = new WeakHashMap<>();

    public final i b = new i(this);
    final Activity activity;
    final FragmentManager manager;
    final int containerId;
    private final HashMap<Integer, Class<? extends Fragment>> destinations = new HashMap<>();
    private final ArrayList<DestinationListener> listeners = new ArrayList<>();

    /** host must be one of the app's activities (androidx.appcompat.app.AppCompatActivity), whose getSupportFragmentManager() holds the fragments. */
    public NavigationController(Activity host, int containerId) {
        this.activity = host;
        this.manager = ((AppCompatActivity) host).getSupportFragmentManager();
        this.containerId = containerId;
        BY_ACTIVITY.put(host, this);
    }

    /** The controller of the activity behind a context (Navigation.findNavController). */
    public static NavigationController of(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        NavigationController controller = context instanceof Activity ? BY_ACTIVITY.get(context) : null;
        if (controller == null) throw new IllegalStateException("no navigation controller for " + context);
        return controller;
    }

    public void addDestination(int destinationId, Class<? extends Fragment> fragment) { destinations.put(destinationId, fragment); }

    public void addOnDestinationChangedListener(DestinationListener listener) { listeners.add(listener); }

    /** navigate(id, args). */
    public void c(int destinationId, Bundle args) {
        if (!destinations.containsKey(destinationId)) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        }
        b.navigate(destinationId, args);
        show();
    }

    /** navigateUp. */
    public boolean d() {
        if (!b.l(-1, false, false)) return false;
        show();
        return true;
    }

    void show() {
        Destination top = b.f();
        if (top == null) return;
        Fragment fragment;
        try {
            fragment = destinations.get(top.info.id).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create destination " + top.info.id, e);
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
        for (DestinationListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, top, top.arguments);
        }
    }
}
