// Stand-in for AppCompat's AppCompatActivity under the name app.compat.HostActivity: adds nothing; the work is in app.base.HostActivity.
package app.compat;

public class HostActivity extends h.g_2 {
}
