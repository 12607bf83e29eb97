// Stand-in for AndroidX WorkManager's OneTimeWorkRequest.Builder under another name; the work is
// done by jobs.OneTimeRequestBuilder.
package requests;

import androidx.work.Worker;

import jobs.OneTimeRequestBuilder;

public final class OneOffWorkRequestBuilder extends OneTimeRequestBuilder {
    public OneOffWorkRequestBuilder(Class<? extends Worker> workerClass) {
        super(workerClass);
    }
}
