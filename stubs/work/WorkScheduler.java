// Stand-in for AndroidX WorkManager under another name; the work is done by work.LocaleHelper
// (getInstance is inherited).
package work;

public final class WorkScheduler extends work.LocaleHelper {
    private WorkScheduler() {
    }
}
