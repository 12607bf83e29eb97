// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler: handleUncaughtException(context, error).
package runtime;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler {
    void handleUncaughtException(ExecutionContext context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException;
}
