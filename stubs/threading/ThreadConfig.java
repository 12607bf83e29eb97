// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler.Key.
package threading;

public final class ThreadConfig {
    public static final Object KEY = new Object();

    private ThreadConfig() {
    }
}
