// Stand-in for AndroidX WorkManager's WorkerParameters: what the work manager hands a worker it
// creates.
package androidx.work;

public final class WorkerParameters {
}
