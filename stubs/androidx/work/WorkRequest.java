// Stand-in for AndroidX WorkManager's WorkRequest: one run of a Worker class, known by its id.
package androidx.work;

import java.util.UUID;

public class WorkRequest {
    private final UUID id = UUID.randomUUID();
    public final Class<? extends Worker> workerClass;

    protected WorkRequest(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    public UUID getId() {
        return id;
    }
}
