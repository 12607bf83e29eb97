// Stand-in for kotlinx-coroutines' DefaultScheduler: the shared scheduler of Dispatchers.Default.
package scheduler;

public final class Schedulers {
    public static final Schedulers DEFAULT_SCHEDULER = new Schedulers();

    public final TaskScheduler scheduler = new TaskScheduler(2, 64, "DefaultDispatcher-worker", 60_000_000_000L);

    private Schedulers() {
    }
}
