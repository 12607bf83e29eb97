// Stand-in for AndroidX core's ViewPropertyAnimatorListenerAdapter: a listener whose callbacks do nothing.
package androidx.core.view;

public class ViewPropertyAnimatorListenerAdapter implements ViewPropertyAnimatorListener {
    public ViewPropertyAnimatorListenerAdapter() { }

    @Override public void onAnimationEnd() { }
    @Override public void onAnimationCancel() { }
    @Override public void onAnimationStart() { }
}
