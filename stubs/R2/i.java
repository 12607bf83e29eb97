// Stand-in for Play services tasks' Task (obfuscated name R2.i): a result that completes once;
// a(listener) is addOnCompleteListener and calls the listener at once when already complete.
package R2;

import java.util.ArrayList;
import java.util.List;

public final class i {
    private final List<d_2> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;

    public i a(d_2 listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    /** Completes with a result (R2.j_2.b); listeners added before are called now. */
    void complete(Object value) {
        List<d_2> toCall;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            toCall = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (d_2 listener : toCall) listener.onComplete(this);
    }
}
