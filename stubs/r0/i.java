// Stand-in for AndroidX Navigation's back-stack state (obfuscated r0.i): f() is the current entry,
// l(id, inclusive, saveState) pops back to an entry (id -1: the top one), b() shows the result.
package r0;

import android.os.Bundle;
import java.util.ArrayList;

import navigation.Destination;
import navigation.NavigationController;

public class i {
    private final NavigationController controller;
    private final ArrayList<Destination> stack = new ArrayList<>();

    public i(NavigationController controller) { this.controller = controller; }

    public Destination f() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    /** Pushes a destination, or pops back to it when it is already on the stack. */
    public void navigate(int id, Bundle args) {
        int at = indexOf(id);
        if (at >= 0) {
            while (stack.size() > at) stack.remove(stack.size() - 1);
        }
        stack.add(new Destination(id, args));
    }

    public boolean l(int id, boolean inclusive, boolean saveState) {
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
    public boolean b() {
        controller.c(f().info.id, f().arguments);
        return true;
    }

    private int indexOf(int id) {
        for (int n = stack.size() - 1; n >= 0; n--) {
            if (stack.get(n).info.id == id) return n;
        }
        return -1;
    }
}
