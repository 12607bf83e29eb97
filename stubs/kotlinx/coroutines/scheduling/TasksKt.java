// Stand-in for kotlinx-coroutines' task contexts: NonBlockingContext (mode 0).
package kotlinx.coroutines.scheduling;

public final class TasksKt {
    public static final TaskContextImpl NonBlockingContext = new TaskContextImpl(0);

    private TasksKt() {
    }
}
