// Stand-in for kotlinx-coroutines' DefaultScheduler: the shared scheduler of Dispatchers.Default.
package kotlinx.coroutines.scheduling;

public final class DefaultScheduler {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    public final CoroutineScheduler coroutineScheduler = new CoroutineScheduler(2, 64, "DefaultDispatcher-worker", 60_000_000_000L);

    private DefaultScheduler() {
    }
}
