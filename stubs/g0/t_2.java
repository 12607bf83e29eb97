// Stand-in for AndroidX's FragmentHostCallback (g0.t_2): w is the host context, y its fragment manager.
package g0;

import android.content.Context;

public class t_2 {
    public final Context w;
    public final L y;

    public t_2(Context context, L manager) {
        this.w = context;
        this.y = manager;
    }
}
