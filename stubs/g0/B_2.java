// Stand-in for AndroidX's OnBackPressedCallback as the home screen registers it (g0.B_2): a back
// press goes to the activity's navigate-up hook t().
package g0;

import app.base.HostActivity;

public class B_2 {
    final HostActivity activity;
    public boolean enabled = true;

    public B_2(HostActivity activity) { this.activity = activity; }

    /** handleOnBackPressed. */
    public void a() { activity.t(); }
}
