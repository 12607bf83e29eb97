package app.consent;

import worker.WorkerHost;

import handlers.LooperHandler;
import runnables.RunnableWrapper;
import threading.HandlerHolder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * kind fixes the type target must have. A mismatch throws ClassCastException only when execute is
 * first called.
 */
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
                ((WorkerHost) this.target).getScheduler().runOnWorker(runnable);
                return;
            case 2:
                ((LooperHandler) this.target).post(runnable);
                return;
            case 3:
                // Only this kind wraps the task before handing it over.
                final RunnableWrapper wrapper = new RunnableWrapper(runnable, 1);
                ((ExecutorService) this.target).execute(wrapper);
                return;
            case 4:
                ((Handler) ((HandlerHolder) this.target).handler).post(runnable);
                return;
            // Any unknown kind behaves like kind 2.
            default:
                ((LooperHandler) this.target).post(runnable);
                return;
        }
    }

    /**
     * Kind 2 with a fresh handler on the main looper, so tasks run on the main thread.
     */
    public DispatchExecutor() {
        this.kind = 2;

        Looper looper = Looper.getMainLooper();
        this.target = new LooperHandler(looper);
        Looper.getMainLooper();

    }
}
