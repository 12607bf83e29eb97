// Stand-in for Material's BottomSheetDialog: its behavior, the sheet and the edge-to-edge callback
// (EdgeToEdgeCallback, made on the sheet and the insets; setWindow(window) applies it to a window).
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    public FrameLayout bottomSheet;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public static class EdgeToEdgeCallback {
        public EdgeToEdgeCallback(View bottomSheet, androidx.core.view.WindowInsetsCompat insets) {
        }

        public void setWindow(Window window) {
        }
    }
}
