// Stand-in for AppCompat's AppCompatActivity under the name base.BaseActivity: adds nothing; the work is in app.base.HostActivity.
package base;

public class BaseActivity extends ui.HostActivity {
}
