// Stand-in for AndroidX WorkManager's WorkInfo: the state of one request. state: 1 enqueued,
// 2 running, 3 succeeded, 4 failed.
package androidx.work;

public final class WorkInfo {
    public final int state;

    public WorkInfo(int state) {
        this.state = state;
    }
}
