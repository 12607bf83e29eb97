// Stand-in for kotlinx-coroutines' CoroutineDispatcher: dispatch() runs a block in a context;
// dispatchYield() defaults to dispatch().
package dispatch;

import context.DispatchContext;

public abstract class TaskDispatcher {
    public abstract void dispatch(DispatchContext context, Runnable runnable);

    public void dispatchYield(DispatchContext context, Runnable runnable) {
        dispatch(context, runnable);
    }
}
