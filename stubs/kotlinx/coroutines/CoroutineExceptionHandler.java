// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler: a context element with
// handleException(context, error), and Key, its context key.
package kotlinx.coroutines;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    Key Key = new Key();

    void handleException(CoroutineContext context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException;

    final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {
        private Key() {
        }
    }
}
