// Stand-in for AndroidX's FragmentManager.OnBackStackChangedListener: onTabSelected() is
// onBackStackChanged(); the other two are the change-started/committed hooks.
package fragment;

public interface ChangeListener {
    void onTabSelected();

    void onTabReselected(Page page, boolean pop);

    void onTabUnselected(Page page, boolean pop);
}
