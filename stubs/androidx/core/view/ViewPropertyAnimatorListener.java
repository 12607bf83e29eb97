// Stand-in for AndroidX core's ViewPropertyAnimatorListener: told when a view's animation starts,
// ends or is cancelled.
package androidx.core.view;

public interface ViewPropertyAnimatorListener {
    void onAnimationEnd();

    void onAnimationCancel();

    void onAnimationStart();
}
