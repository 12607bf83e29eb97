// Stand-in for AppCompat's ToolbarWidgetWrapper as the visibility listener sees it: the wrapped view.
package widget;

import android.view.View;

public class ViewHolder {
    public View view;
}
