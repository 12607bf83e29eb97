// Stand-in for Material's SwipeDismissBehavior: w(view) tells whether a view can be swiped, e is the
// swipe direction, b the listener told of a dismissal.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int e;
    public DismissListener b;

    public boolean w(View view) {
        return true;
    }

    public interface DismissListener {
        void dismissView(View view);
    }
}
