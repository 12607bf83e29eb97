// Stand-in for AndroidX WorkManager under another name; the work is done by work.LocaleHelper
// (getInstance is inherited).
package sync;

public final class SyncScheduler extends work.LocaleHelper {
    private SyncScheduler() {
    }
}
