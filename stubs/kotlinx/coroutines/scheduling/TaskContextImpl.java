// Stand-in for kotlinx-coroutines' TaskContextImpl: mode 0 is non-blocking, 1 blocking.
package kotlinx.coroutines.scheduling;

public class TaskContextImpl {
    public final int mode;

    public TaskContextImpl(int mode) {
        this.mode = mode;
    }
}
