// Stand-in for the dismiss listener AppCompat's MenuPopupHelper (here app.popup.AnchorPopup) gives its
// popup: onDismiss() when the popup closes.
package app.popup;

public class DismissListener {
    public DismissListener(Object owner) {
    }

    public void onDismiss() {
    }
}
