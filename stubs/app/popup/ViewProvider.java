// Stand-in for AppCompat's MenuBuilder as a menu popup shows it: the source of the popup's items.
package app.popup;

public class ViewProvider {
}
