// Stand-in for AndroidX WorkManager's ListenableWorker: the base of workers, with the Result a
// worker reports (success or failure).
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /** The outcome of a worker's work: success or failure. */
    public static final class Result {
        private static final Result SUCCESS = new Result();
        private static final Result FAILURE = new Result();

        private Result() {
        }

        public static Result success() {
            return SUCCESS;
        }

        public static Result failure() {
            return FAILURE;
        }
    }

    /** The work manager creates each worker with these two arguments. */
    public ListenableWorker(Context context, WorkerParameters workerParams) {
    }
}
