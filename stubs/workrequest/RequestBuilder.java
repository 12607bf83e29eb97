// Stand-in for AndroidX WorkManager's OneTimeWorkRequest.Builder under another name; the work is
// done by jobs.OneTimeRequestBuilder.
package workrequest;

import androidx.work.Worker;

import jobs.OneTimeRequestBuilder;

public final class RequestBuilder extends OneTimeRequestBuilder {
    public RequestBuilder(Class<? extends Worker> workerClass) {
        super(workerClass);
    }
}
