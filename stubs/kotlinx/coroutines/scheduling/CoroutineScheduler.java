// Stand-in for kotlinx-coroutines' CoroutineScheduler: a thread pool of core..max threads that runs
// dispatched blocks; dispatch$default dispatches with the default (non-blocking) task context.
package kotlinx.coroutines.scheduling;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CoroutineScheduler {
    private final ThreadPoolExecutor executor;

    public CoroutineScheduler(int coreSize, int maxSize, String name, long keepAliveNs) {
        executor = new ThreadPoolExecutor(coreSize, Math.max(coreSize, maxSize), keepAliveNs,
                TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>(), r -> new Thread(r, name));
    }

    public void dispatch(Runnable block, TaskContextImpl taskContext, boolean tailDispatch) {
        executor.execute(block);
    }

    public static void dispatch$default(CoroutineScheduler scheduler, Runnable block, boolean tailDispatch, int defaultsMask) {
        scheduler.dispatch(block, TasksKt.NonBlockingContext, tailDispatch);
    }
}
