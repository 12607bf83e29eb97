/*
 * Coroutine exception handler that acts only on SDK levels 26 and 27. There it forwards the
 * exception to the thread pre-handler, which it gets through a reflective call to
 * Thread.getUncaughtExceptionPreHandler. The Method is looked up once and kept in _preHandler. On
 * other SDK levels this method does nothing with the exception.
 */
package crash.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

public final class LegacyCrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object until the first lookup, then the Method found or null; because null is
     * stored too, a failed lookup is never retried.
     */
    private volatile Object _preHandler = this;

    public LegacyCrashHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int i = Build.VERSION.SDK_INT;
        // The half-open range 26 <= i < 28 admits only API 26 and 27; for example, SDK 28 skips
        // everything below.
        if (26 <= i && i < 28) {
            // The pre-handler lookup is cached; "this" marks it as not looked up yet
            Object preHandler = this._preHandler;
            Method method;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class[]) null);
                    // The method is invoked below with a null receiver, so anything that is not
                    // both public and static is rejected.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            // IllegalAccessException and InvocationTargetException from invoke are not caught
            // here; they propagate to the caller, as the signature declares.
            Object invoke = method != null ? method.invoke(null, (Object[]) null) : null;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
