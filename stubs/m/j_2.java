// Stand-in for AppCompat's MenuBuilder.Callback (obfuscated name m.j_2).
package m;

import android.view.MenuItem;

public interface j_2 {
    boolean d(l_2 menu, MenuItem item);

    void j(l_2 menu);
}
