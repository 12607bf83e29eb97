// Stand-in for AndroidX WorkManager's TaskExecutor: getSerialTaskExecutor() runs tasks one after
// another in the background.
package androidx.work.impl.utils.taskexecutor;

public interface TaskExecutor {
    SerialExecutor getSerialTaskExecutor();
}
