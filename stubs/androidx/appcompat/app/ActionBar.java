// Stand-in for AppCompat's ActionBar: titles, up arrow and background go to the activity's framework
// ActionBar, or to the window title when the theme has none.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class ActionBar {
    protected final Activity activity;

    public ActionBar(Activity activity) { this.activity = activity; }

    private android.app.ActionBar bar() { return activity.getActionBar(); }

    public void setTitle(CharSequence title) {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.setTitle(title);
        activity.setTitle(title);
    }

    public void setTitle(int resId) { setTitle(activity.getText(resId)); }

    public void setDisplayHomeAsUpEnabled(boolean up) {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(up);
    }

    public void show() {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.show();
    }

    public void setBackgroundDrawable(Drawable drawable) {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.setBackgroundDrawable(drawable);
    }
}
