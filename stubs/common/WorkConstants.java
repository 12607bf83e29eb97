// Stand-in for WorkManager's Data log tag.
package common;

public final class WorkConstants {
    public static final String TAG = "WM-Data";

    private WorkConstants() {
    }
}
