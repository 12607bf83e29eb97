// Stand-in for Material BottomSheetBehavior: holds the bottom sheet's state callbacks.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

public class BottomSheetBehavior<V extends View> {
    /** The sheet's callbacks. */
    public final ArrayList callbacks = new ArrayList();
}
