// Stand-in for AppCompat's AppCompatActivity: an android.app.Activity with the action bar, the
// fragment manager, the back dispatcher, navigate-up and the locale wrap of the base context.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.widget.Toolbar;

import androidx.activity.OnBackPressedDispatcher;

import androidx.fragment.app.FragmentManager;

import language.LocaleHelper;
import androidx.appcompat.app.ActionBar;

public class AppCompatActivity extends Activity {
    private ActionBar actionBar;
    private FragmentManager fragments;
    private OnBackPressedDispatcher backDispatcher;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    /** The action bar; never null (it falls back to the window title without an action bar). */
    public ActionBar getSupportActionBar() {
        if (actionBar == null) actionBar = new ActionBar(this);
        return actionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    /** The app-side fragment manager over the framework one, one per activity. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }

    /** The back dispatcher: callbacks added to it take back presses before the default. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
        return backDispatcher;
    }

    @Override
    public void onBackPressed() { getOnBackPressedDispatcher().onBackPressed(); }

    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigateUp() { return onSupportNavigateUp(); }
}
