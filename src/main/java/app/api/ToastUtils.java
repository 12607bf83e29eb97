/*
 * Shows a long-duration toast on the given activity, whereas AppHelper.showToast uses the short
 * duration.
 */
package app.api;

import android.app.Activity;
import android.widget.Toast;

public abstract class ToastUtils {
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
