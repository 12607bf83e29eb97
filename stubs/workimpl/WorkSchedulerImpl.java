// Stand-in for AndroidX WorkManager under another name; the work is done by work.LocaleHelper
// (getInstance is inherited).
package workimpl;

public final class WorkSchedulerImpl extends work.LocaleHelper {
    private WorkSchedulerImpl() {
    }
}
