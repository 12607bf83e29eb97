// Stand-in for kotlinx-coroutines' task contexts: NON_BLOCKING (mode 0).
package scheduler;

import tasks.TaskConfig;

public final class TaskContexts {
    public static final TaskConfig NON_BLOCKING = new TaskConfig(0);

    private TaskContexts() {
    }
}
