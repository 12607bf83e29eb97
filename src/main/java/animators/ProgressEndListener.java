package animators;

import android.animation.Animator;

// Listener of the splash progress bar's fill animation (kind 4). The splash moves on when the
// sync and the version check are done, not when the bar is full, so the animation's end changes
// nothing.
public final class ProgressEndListener implements Animator.AnimatorListener {

    public final int kind;
    public final Object target;

    public ProgressEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
