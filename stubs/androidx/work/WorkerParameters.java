// Stand-in for AndroidX WorkManager's WorkerParameters: what the work manager hands a worker it
// creates (the id of the request being run).
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;

    public WorkerParameters(UUID id) {
        this.id = id;
    }
}
