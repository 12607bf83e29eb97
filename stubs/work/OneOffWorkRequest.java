// Stand-in for AndroidX WorkManager's OneTimeWorkRequest: a request that runs its worker once.
package work;

import androidx.work.Worker;

public final class OneOffWorkRequest extends WorkRequest {
    public OneOffWorkRequest(Class<? extends Worker> workerClass) {
        super(workerClass);
    }
}
