// Stand-in for AppCompat's AppCompatActivity under the name h.HostActivity: adds nothing; the work is in app.base.HostActivity.
package h;

public class HostActivity extends activity.HostActivity {
}
