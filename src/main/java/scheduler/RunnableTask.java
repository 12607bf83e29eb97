/*
 * Wraps a Runnable as a scheduler task that carries its submission time and task context, so
 * queues such as WorkQueue can inspect the task's mode.
 */
package scheduler;

import kotlinx.coroutines.scheduling.TaskContextImpl;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, TaskContextImpl taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.block.run();
        } finally {
            this.taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        // Builds a debug string from the block's class name, its hex address, the submission time
        // and the context.
        return "Task[" + this.block.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this.block) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
