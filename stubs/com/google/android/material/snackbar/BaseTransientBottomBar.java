// Stand-in for Material's BaseTransientBottomBar, the base of Snackbar: dispatchDismiss(event) reports
// the dismissal.
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    public void dispatchDismiss(int event) {
    }
}
