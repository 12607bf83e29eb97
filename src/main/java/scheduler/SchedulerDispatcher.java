package scheduler;

import context.DispatchContext;

import dispatch.TaskDispatcher;

/**
 * Runs every task on one TaskScheduler owned by this dispatcher.
 */
public abstract class SchedulerDispatcher extends TaskDispatcher {
    public final TaskScheduler scheduler;

    public SchedulerDispatcher(int coreSize, int maxSize, String name, long keepAlive) {
        this.scheduler = new TaskScheduler(coreSize, maxSize, name, keepAlive);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable runnable) {
        // The yield path differs only in the flag and the trailing argument.
        TaskScheduler.enqueueWithDefaults(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable runnable) {
        TaskScheduler.enqueueWithDefaults(this.scheduler, runnable, true, 2);
    }
}
