/*
 * Runs a set of view property animations as one unit: start() pushes the group's delay,
 * interpolator and listener onto each animator and starts its view, and end() cancels them all.
 * The running flag makes a repeated call a no-op, and the shared SetListener clears it once every
 * animator has ended.
 */
package animation;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationGroup {
    public ViewPropertyAnimatorListener listener;
    public BaseInterpolator interpolator;

    public boolean running;
    /**
     * A negative value means no delay was chosen, so start() leaves each animator's own delay
     * untouched.
     */
    public long startDelay = -1L;

    public final SetListener animatorListener = new SetListener(this);

    public final ArrayList animators = new ArrayList();

    public final void end() {
        if (!running) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = animators.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        running = false;
    }

    public final void start() {
        if (running) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = animators.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat next = it.next();
            long startDelay = this.startDelay;
            if (startDelay >= 0) {
                next.setStartDelay(startDelay);
            }
            BaseInterpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Items whose mView yields null get no interpolator and are not started.
                Object view = next.mView.get();
                if (view != null) {
                    ((View) view).animate().setInterpolator(interpolator);
                }
            }
            // The shared listener is attached only when the group has a listener, so without one,
            // running is cleared only by end().
            if (listener != null) {
                next.setListener(animatorListener);
            }
            Object targetView = next.mView.get();
            if (targetView != null) {
                ((View) targetView).animate().start();
            }
        }
        running = true;
    }
}
