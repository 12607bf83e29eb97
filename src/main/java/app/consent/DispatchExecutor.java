/*
 * Hands each runnable to a target chosen at construction, and kind fixes the type that target must
 * have: a Handler for 0, 2 and any other value, a TaskExecutor for 1, an ExecutorService for 3 and
 * a WorkManagerTaskExecutor for 4. A target of the wrong type throws ClassCastException on the
 * first execute, not in the constructor.
 */
package app.consent;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import runnables.RunnableWrapper;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public final Object target;

    public DispatchExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;}

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((TaskExecutor) this.target).getSerialTaskExecutor().execute(runnable);
                return;
            case 2:
                ((Handler) this.target).post(runnable);
                return;
            case 3:
                // Kind 3 is the only branch that submits a RunnableWrapper, built with 1, around
                // the runnable rather than the runnable itself.
                final RunnableWrapper wrapper = new RunnableWrapper(runnable, 1);
                ((ExecutorService) this.target).execute(wrapper);
                return;
            case 4:
                ((WorkManagerTaskExecutor) this.target).mMainThreadHandler.post(runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }

    /**
     * The no-argument form is kind 2 with a Handler on the main looper, so every runnable it
     * executes is posted to the main thread's message queue.
     */
    public DispatchExecutor() {
        this.kind = 2;

        Looper looper = Looper.getMainLooper();
        this.target = new Handler(looper);
        Looper.getMainLooper();

    }
}
