// Stand-in for AndroidX WorkManager's SerialExecutor: an Executor that runs its tasks in order.
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
}
