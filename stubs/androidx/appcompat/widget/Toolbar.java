// Stand-in for AndroidX AppCompat Toolbar: the framework Toolbar under the AppCompat name, with the
// menu internals library code reads: v (the menu view, whose O is its presenter), e0 (menu host,
// whose x lists the menu providers) and m0 (the menu callback).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends android.widget.Toolbar {
    public final ActionMenuView v = new ActionMenuView();
    public final MenuHostHelper e0 = new MenuHostHelper();
    public m.j_2 m0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The toolbar's menu view: O is its presenter. */
    public static final class ActionMenuView {
        public n.l_2 O;
    }

    /** The toolbar's menu host: x holds the menu providers. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList x = new CopyOnWriteArrayList();
    }
}
