// Stand-in for AppCompat's AppCompatActivity under the name j1.BaseActivity: adds nothing; the work is in app.base.HostActivity.
package j1;

public class BaseActivity extends base.HostActivity {
}
