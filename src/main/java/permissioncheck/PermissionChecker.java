/*
 * Both methods ask the given context directly, so the answer is the app's grant at the time of the
 * call.
 */
package permissioncheck;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

// Whether the app holds a permission (PackageManager.PERMISSION_GRANTED or _DENIED).
public class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static boolean hasCallPermission(Context context) {
        // Only PERMISSION_GRANTED gives true, so any other result counts as no call permission.
        return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }
}
