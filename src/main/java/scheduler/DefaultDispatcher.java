package scheduler;

import context.DispatchContext;

import dispatch.ExecutorDispatcher;

/**
 * The context argument is ignored. All work goes to the shared default scheduler as non-blocking.
 */
public final class DefaultDispatcher extends ExecutorDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(DispatchContext context, Runnable runnable) {
        Schedulers.DEFAULT_SCHEDULER.scheduler.enqueue(runnable, TaskContexts.NON_BLOCKING, false);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable runnable) {
        // Same target as dispatch, with the yield flag set.
        Schedulers.DEFAULT_SCHEDULER.scheduler.enqueue(runnable, TaskContexts.NON_BLOCKING, true);
    }
}
