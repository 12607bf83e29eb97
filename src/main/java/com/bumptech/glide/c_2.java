// The app's static helper under the decompiler's name (com.bumptech.glide.c_2): D tints the status
// bar and shows the up arrow, C sets light/dark status-bar icons, h stores a rate in prefs and
// reports a change.
package com.bumptech.glide;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

public final class c_2 {
    private c_2() { }

    public static void D(Activity activity, boolean showUp) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#1B8A28"));
        ActionBar bar = activity.getActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public static void C(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Stores value under key in prefs "PREF"; returns the previous value if it differed, else "". */
    public static String h(Context context, String key, float value) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        String now = String.valueOf(value);
        String before = prefs.getString(key, null);
        prefs.edit().putString(key, now).apply();
        return before != null && !before.equals(now) ? before : "";
    }
}
