/*
 * Implements every Animation.AnimationListener callback as a no-op, for callers that must supply a
 * listener but need no reaction.
 */
package app.listeners;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
