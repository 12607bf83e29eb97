// Stand-in for kotlinx-coroutines' ExecutorCoroutineDispatcher: a dispatcher backed by an executor.
package kotlinx.coroutines;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
}
