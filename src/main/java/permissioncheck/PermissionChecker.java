package permissioncheck;

import android.content.Context;

// Whether the app holds a permission (PackageManager.PERMISSION_GRANTED or _DENIED).
public class PermissionChecker {

    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }
}
