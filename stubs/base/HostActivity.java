// Stand-in for AppCompat's AppCompatActivity under the name base.HostActivity: adds nothing; the work is in app.base.HostActivity.
package base;

public class HostActivity extends app.host.HostActivity {
}
