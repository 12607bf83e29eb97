// Stand-in for kotlinx-coroutines' CoroutineScheduler: a thread pool of core..max threads that runs
// enqueued blocks.
package scheduler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.TaskConfig;

public final class TaskScheduler {
    private final ThreadPoolExecutor executor;

    public TaskScheduler(int coreSize, int maxSize, String name, long keepAliveNs) {
        executor = new ThreadPoolExecutor(coreSize, Math.max(coreSize, maxSize), keepAliveNs,
                TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>(), r -> new Thread(r, name));
    }

    public void enqueue(Runnable block, TaskConfig config, boolean tailDispatch) {
        executor.execute(block);
    }

    public static void enqueueWithDefaults(TaskScheduler scheduler, Runnable block, boolean tailDispatch, int defaultsMask) {
        scheduler.enqueue(block, TaskContexts.NON_BLOCKING, tailDispatch);
    }
}
