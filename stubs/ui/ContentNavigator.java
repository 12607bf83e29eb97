// Stand-in for AppCompat's ActionBar (also named databinding/app.navigation/navigation.ContentNavigator,
// empty subclasses): titles, up arrow and background go to the activity's framework ActionBar, or to
// the window title when the theme has none. The app's static navigation helpers are not here.
package ui;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

public class ContentNavigator {
    protected final Activity activity;

    public ContentNavigator(Activity activity) { this.activity = activity; }

    private ActionBar bar() { return activity.getActionBar(); }

    public void setTitle(CharSequence title) {
        ActionBar bar = bar();
        if (bar != null) bar.setTitle(title);
        activity.setTitle(title);
    }

    public void setTitle(int resId) { setTitle(activity.getText(resId)); }
    public void setTitleText(CharSequence title) { setTitle(title); }
    public void setToolbarTitle(String title) { setTitle(title); }
    public void s0(CharSequence title) { setTitle(title); }
    public void setTitleResource(int resId) { setTitle(resId); }
    public void setTitleRes(int resId) { setTitle(resId); }

    public void setDisplayHomeAsUp(boolean up) {
        ActionBar bar = bar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(up);
    }

    public void setHomeAsUpEnabled(boolean up) { setDisplayHomeAsUp(up); }

    public void show() {
        ActionBar bar = bar();
        if (bar != null) bar.show();
    }

    public void setBackgroundDrawable(Drawable drawable) {
        ActionBar bar = bar();
        if (bar != null) bar.setBackgroundDrawable(drawable);
    }
}
