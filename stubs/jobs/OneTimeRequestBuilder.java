// Stand-in for AndroidX WorkManager's OneTimeWorkRequest.Builder: builds a one-off request for a
// Worker class. requests.OneOffWorkRequestBuilder and workrequest.RequestBuilder are this class.
package jobs;

import androidx.work.Worker;

import work.OneOffWorkRequest;

public class OneTimeRequestBuilder {
    private final Class<? extends Worker> workerClass;

    public OneTimeRequestBuilder(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    public final OneOffWorkRequest build() {
        return new OneOffWorkRequest(workerClass);
    }
}
