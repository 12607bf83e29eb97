// Stand-in for kotlinx-coroutines' CoroutineDispatcher: dispatch() runs a block in a context;
// dispatchYield() defaults to dispatch().
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher {
    public abstract void dispatch(CoroutineContext context, Runnable runnable);

    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        dispatch(context, runnable);
    }
}
