// Stand-in for an R8 lambda group runnable that wraps another task; it runs the wrapped task.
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
