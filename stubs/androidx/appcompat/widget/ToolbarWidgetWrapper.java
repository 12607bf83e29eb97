// Stand-in for AppCompat's ToolbarWidgetWrapper as its visibility animation listener sees it: the
// wrapped toolbar.
package androidx.appcompat.widget;

public class ToolbarWidgetWrapper {
    public Toolbar mToolbar;
}
