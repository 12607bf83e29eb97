package tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

// Opens a link with another app. Each call acts only when the url starts with the given scheme or
// prefix, so a caller can try every route in turn.
public class IntentLauncher {

    // url starting with scheme -> Intent(action, url), e.g. "tel:" + ACTION_DIAL.
    public static void openWithScheme(Activity activity, String scheme, String action, String url) {
        if (url == null || !url.startsWith(scheme)) return;
        start(activity, new Intent(action, Uri.parse(url)));
    }

    // url starting with prefix -> VIEW it in the app pkg when that app is installed, else in any app.
    public static void openInApp(Activity activity, String url, String prefix, String pkg) {
        if (url == null || !url.startsWith(prefix)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (pkg != null && installed(activity, pkg)) intent.setPackage(pkg);
        start(activity, intent);
    }

    // Any other link -> VIEW it.
    public static void openUrl(Activity activity, String url) {
        if (url != null) start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static boolean installed(Activity activity, String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // No app handles it: nothing opens.
        }
    }
}
