package scheduler;

import tasks.TaskConfig;

/**
 * Base for queued work: when it was submitted and its config.
 */
public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskConfig taskContext;

    public SchedulerTask(long submissionTime, TaskConfig taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
