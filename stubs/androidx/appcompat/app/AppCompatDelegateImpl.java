// Stand-in for AppCompat's AppCompatDelegateImpl: applyDayNight re-applies the night mode; the
// framework activities here follow the system setting, so there is nothing to change.
package androidx.appcompat.app;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public boolean applyDayNight(boolean allowRecreation, boolean isLocalNightMode) { return false; }
}
