// Stand-in for AppCompat's AppCompatActivity. One chain of names, each an empty subclass of the next:
// base.BaseActivity < ui < app.compat < h.g_2 < j1.BaseActivity < base < app.host < host < h <
// activity HostActivity < this class, which does the work: an android.app.Activity with the action-bar
// wrapper, the fragment manager l(), the back dispatcher i(), navigate-up t()/handleBackKey() and the
// locale wrap of the base context.
package app.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toolbar;

import g0.FragmentManagerImpl;
import g0.L;
import language.LocaleHelper;
import navigation.ContentNavigator;

public class HostActivity extends Activity {
    private ContentNavigator actionBar;
    private FragmentManagerImpl fragments;
    private BackDispatcher backDispatcher;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    /** The action-bar wrapper; never null (it falls back to the window title without an action bar). */
    public ContentNavigator getSupportActionBar() {
        if (actionBar == null) actionBar = new ContentNavigator(this);
        return actionBar;
    }

    public ContentNavigator getContentNavigator() { return getSupportActionBar(); }
    public ContentNavigator getToolbarController() { return getSupportActionBar(); }
    public ContentNavigator getTitleBar() { return getSupportActionBar(); }
    public ContentNavigator getNavigator() { return getSupportActionBar(); }
    public ContentNavigator getTopBar() { return getSupportActionBar(); }
    public ContentNavigator getActionBarCompat() { return getSupportActionBar(); }
    public ContentNavigator k() { return getSupportActionBar(); }

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }
    public void setToolbar(Toolbar toolbar) { setActionBar(toolbar); }

    /** The app-side fragment manager over the framework one, one per activity. */
    public L l() { return fragmentManager(); }

    public FragmentManagerImpl fragmentManager() {
        if (fragments == null) fragments = new FragmentManagerImpl(this);
        return fragments;
    }

    /** The back dispatcher: callbacks added with a() take back presses before the default. */
    public BackDispatcher i() {
        if (backDispatcher == null) backDispatcher = new BackDispatcher(this);
        return backDispatcher;
    }

    @Override
    public void onBackPressed() { i().b(); }

    void defaultBack() { super.onBackPressed(); }

    /** Navigate up (AppCompat's onSupportNavigateUp), under its two names. */
    public boolean t() {
        onBackPressed();
        return true;
    }

    public boolean handleBackKey() { return t(); }

    @Override
    public boolean onNavigateUp() { return handleBackKey(); }
}
