// Stand-in for AppCompat's AppCompatActivity under the name app.host.HostActivity: adds nothing; the work is in app.base.HostActivity.
package app.host;

public class HostActivity extends host.HostActivity {
}
