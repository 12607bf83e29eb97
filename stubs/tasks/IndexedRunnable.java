// Stand-in for an R8 lambda-group runnable made with (kind, owner) (kind 7: the carousel relayout);
// nothing in the tree runs it, so run() does nothing.
package tasks;

public class IndexedRunnable implements Runnable {
    public IndexedRunnable(int kind, Object owner) {
    }

    @Override
    public void run() {
    }
}
