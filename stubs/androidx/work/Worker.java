// Stand-in for AndroidX WorkManager's Worker: a unit of background work whose doWork() runs on a
// background thread of the work manager (work.LocaleHelper) and reports a Result.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    /** The outcome of doWork(): success or failure. */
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
    public Worker(Context context, WorkerParameters workerParams) {
    }

    public abstract Result doWork();
}
