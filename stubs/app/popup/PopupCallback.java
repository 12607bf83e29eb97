// Stand-in for AppCompat's MenuPresenter.Callback as handed to a menu popup: a type only.
package app.popup;

public interface PopupCallback {
}
