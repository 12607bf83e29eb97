package actions;

/** Work to run once the ads SDK is ready (posted to the main looper). */
public interface ReadyAction extends Runnable {
}
