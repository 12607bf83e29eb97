/*
 * Subclasses choose the scheduler's core size, maximum size, name and keep-alive through the
 * constructor.
 */
package scheduler;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Runs every task on one CoroutineScheduler owned by this dispatcher.
 */
public abstract class SchedulerDispatcher extends CoroutineDispatcher {
    public final CoroutineScheduler scheduler;

    public SchedulerDispatcher(int coreSize, int maxSize, String name, long keepAlive) {
        this.scheduler = new CoroutineScheduler(coreSize, maxSize, name, keepAlive);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // Differs from dispatchYield only in the boolean it passes: false here, true for yields.
        CoroutineScheduler.dispatch$default(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatch$default(this.scheduler, runnable, true, 2);
    }
}
