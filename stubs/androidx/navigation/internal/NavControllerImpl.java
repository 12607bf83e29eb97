// Stand-in for AndroidX Navigation's NavControllerImpl, the back-stack state of a NavController:
// getCurrentBackStackEntry() is the current entry, popBackStackInternal(id, inclusive, saveState) pops
// back to an entry (id -1: the top one), dispatchOnDestinationChanged() shows the result.
package androidx.navigation.internal;

import android.os.Bundle;
import java.util.ArrayList;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public class NavControllerImpl {
    private final NavController controller;
    private final ArrayList<NavBackStackEntry> stack = new ArrayList<>();

    public NavControllerImpl(NavController controller) { this.controller = controller; }

    public NavBackStackEntry getCurrentBackStackEntry() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    /** Pushes a destination, or pops back to it when it is already on the stack. */
    public void navigate(int id, Bundle args) {
        int at = indexOf(id);
        if (at >= 0) {
            while (stack.size() > at) stack.remove(stack.size() - 1);
        }
        stack.add(new NavBackStackEntry(id, args));
    }

    public boolean popBackStackInternal(int id, boolean inclusive, boolean saveState) {
        if (id == -1) {
            if (stack.size() < 2) return false;
            stack.remove(stack.size() - 1);
            return true;
        }
        int at = indexOf(id);
        if (at < 0) return false;
        int keep = inclusive ? at : at + 1;
        if (keep == stack.size() || keep == 0) return false;
        while (stack.size() > keep) stack.remove(stack.size() - 1);
        return true;
    }

    /** Shows the current entry after a pop. */
    public boolean dispatchOnDestinationChanged() {
        NavBackStackEntry top = getCurrentBackStackEntry();
        controller.navigate(top.destination.id, top.arguments);
        return true;
    }

    private int indexOf(int id) {
        for (int n = stack.size() - 1; n >= 0; n--) {
            if (stack.get(n).destination.id == id) return n;
        }
        return -1;
    }
}
