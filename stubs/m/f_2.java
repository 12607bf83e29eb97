// Stand-in for AppCompat's CascadingMenuPopup (obfuscated name m.f_2): handler A, shown menus C (m.e_2).
package m;

import android.os.Handler;

import java.util.List;

public class f_2 {
    public Handler A;
    public List C;
}
