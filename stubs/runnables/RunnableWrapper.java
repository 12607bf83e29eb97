// Stand-in for a runnable that wraps another task (kind tells which wrapper); it runs the wrapped task.
package runnables;

public class RunnableWrapper implements Runnable {
    private final Runnable task;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
