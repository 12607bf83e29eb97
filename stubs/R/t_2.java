// Stand-in for AndroidX core's AccessibilityViewCommand (obfuscated name R.t_2): c(view) performs it.
package R;

import android.view.View;

public interface t_2 {
    boolean c(View view);
}
