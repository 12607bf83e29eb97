// Stand-in for Material's BottomSheetDialog edge-to-edge callback (obfuscated name Z2.i): built on
// the sheet and the insets; e(window) applies it to a window.
package Z2;

import android.view.View;
import android.view.Window;

public class i {
    public i(View bottomSheet, androidx.core.view.WindowInsetsCompat insets) {
    }

    public void e(Window window) {
    }
}
