// Screen helpers: styleStatusBar tints the status bar and shows the up arrow, setLightStatusBar
// sets light or dark status-bar icons, storeRate stores a rate in prefs and reports a change.
package app.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

public final class ScreenUtils {
    private ScreenUtils() { }

    public static void styleStatusBar(Activity activity, boolean showUp) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#1B8A28"));
        ActionBar bar = activity.getActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Stores value under key in prefs "PREF"; returns the previous value if it differed, else "". */
    public static String storeRate(Context context, String key, float value) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        String now = String.valueOf(value);
        String before = prefs.getString(key, null);
        prefs.edit().putString(key, now).apply();
        return before != null && !before.equals(now) ? before : "";
    }
}
