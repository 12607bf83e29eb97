// Stand-in for AppCompat's MenuPopupHelper dismiss listener: onDismiss() when the popup closes.
package app.popup;

public class DismissListener {
    public DismissListener(Object owner) {
    }

    public void onDismiss() {
    }
}
