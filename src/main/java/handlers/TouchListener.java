package handlers;

import android.view.MotionEvent;
import android.view.View;

import app.ui.actions.MoveTouchListener;

/** Description web view touch: drags are eaten (as MoveTouchListener), other events pass. */
public class TouchListener implements View.OnTouchListener {
    public final int kind;
    final MoveTouchListener moves = new MoveTouchListener();

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return moves.onTouch(view, event);
    }
}
