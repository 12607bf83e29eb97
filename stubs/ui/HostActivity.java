// Stand-in for AppCompat's AppCompatActivity under the name ui.HostActivity: adds nothing; the work is in app.base.HostActivity.
package ui;

public class HostActivity extends app.compat.HostActivity {
}
