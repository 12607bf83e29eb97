// Stand-in for AppCompat's AppCompatActivity under the name host.HostActivity: adds nothing; the work is in app.base.HostActivity.
package host;

public class HostActivity extends h.HostActivity {
}
