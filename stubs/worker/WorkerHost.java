// Stand-in for a host that owns a background scheduler: getScheduler().runOnWorker(task).
package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerHost {
    private final Scheduler scheduler = new Scheduler();

    public Scheduler getScheduler() {
        return scheduler;
    }

    // Runs tasks on one background thread.
    public static class Scheduler {
        private ExecutorService executor;

        public synchronized void runOnWorker(Runnable task) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(task);
        }
    }
}
