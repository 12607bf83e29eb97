// Stand-in for kotlinx-coroutines' TaskContextImpl: task mode 0 is non-blocking, 1 blocking.
package kotlinx.coroutines.scheduling;

public class TaskContextImpl {
    public final int taskMode;

    public TaskContextImpl(int taskMode) {
        this.taskMode = taskMode;
    }
}
