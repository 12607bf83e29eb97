// Stand-in for AppCompat's AppCompatActivity under the name h.g_2: adds nothing; the work is in app.base.HostActivity.
package h;

public class g_2 extends j1.BaseActivity {
}
