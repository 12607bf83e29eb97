/*
 * Base for runnable scheduler tasks. WorkQueue reads the taskMode of each task's context and
 * counts mode 1 as blocking.
 */
package scheduler;

import kotlinx.coroutines.scheduling.TaskContextImpl;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskContextImpl taskContext;

    public SchedulerTask(long submissionTime, TaskContextImpl taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
