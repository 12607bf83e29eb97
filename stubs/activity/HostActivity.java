// Stand-in for AppCompat's AppCompatActivity under the name activity.HostActivity: adds nothing; the work is in app.base.HostActivity.
package activity;

public class HostActivity extends app.base.HostActivity {
}
