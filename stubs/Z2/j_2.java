// Stand-in for Material's BottomSheetDialog (obfuscated name Z2.j_2): behavior A, sheet D, insets
// callback H.
package Z2;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class j_2 extends Dialog {
    public BottomSheetBehavior A;
    public FrameLayout D;
    public i H;

    public j_2(Context context) {
        super(context);
    }
}
