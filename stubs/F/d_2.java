// Stand-in for AndroidX's ActivityCompat.requestPermissions (obfuscated F.d_2.d).
package F;

import android.app.Activity;

public final class d_2 {
    private d_2() { }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
