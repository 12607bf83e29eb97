// Stand-in for AndroidX AppCompat Toolbar: a framework Toolbar with the menu internals library code
// reads: the menu view, the menu host and the menu callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {
    public final ActionMenuView mMenuView = new ActionMenuView();
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public MenuBuilder.Callback mMenuBuilderCallback;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
