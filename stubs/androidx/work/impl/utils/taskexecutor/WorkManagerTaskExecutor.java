// Stand-in for AndroidX WorkManager's WorkManagerTaskExecutor: a handler on the main thread
// (mMainThreadHandler) and a serial executor that runs tasks on one background thread.
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManagerTaskExecutor implements TaskExecutor {
    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final SerialExecutor serialExecutor = new SerialExecutor() {
        private ExecutorService executor;

        @Override
        public synchronized void execute(Runnable task) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(task);
        }
    };

    @Override
    public SerialExecutor getSerialTaskExecutor() {
        return serialExecutor;
    }
}
