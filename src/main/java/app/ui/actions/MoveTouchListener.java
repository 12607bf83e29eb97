/*
 * Consumes drag movement on a view: returning true for ACTION_MOVE marks those events as handled,
 * while every other action passes through to the view.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

public final class MoveTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        return false;
    }
}
