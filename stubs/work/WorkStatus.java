// Stand-in for AndroidX WorkManager's WorkInfo: the state of one request. state: 1 enqueued,
// 2 running, 3 succeeded, 4 failed.
package work;

import java.util.UUID;

public final class WorkStatus {
    public final UUID id;
    public final int state;

    public WorkStatus(UUID id, int state) {
        this.id = id;
        this.state = state;
    }
}
