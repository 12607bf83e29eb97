// Stand-in for kotlinx-coroutines' TaskContext: mode 0 is non-blocking, 1 blocking.
package tasks;

public class TaskConfig {
    public final int mode;

    public TaskConfig(int mode) {
        this.mode = mode;
    }
}
