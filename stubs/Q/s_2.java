// Stand-in for AndroidX core's OnApplyWindowInsetsListener (obfuscated name Q.s_2).
package Q;

import android.view.View;

public interface s_2 {
    A0_2 o(View view, A0_2 insets);
}
