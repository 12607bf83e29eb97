// Stand-in for AndroidX WorkManager's Worker: a unit of background work whose doWork() runs on a
// background thread of the WorkManager and reports a Result.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
