// Stand-in for Kotlin's platform implementations: the Android API level.
package platform;

import android.os.Build;

public final class PlatformInfo {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
