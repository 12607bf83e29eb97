// Stand-in for AndroidX core's ViewPropertyAnimatorCompat: drives view.animate() of a weakly held view.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * setListener and setStartDelay return nothing, unlike the library's chained calls, and the
 * listener is passed no view, whereas the library passes it.
 */
public class ViewPropertyAnimatorCompat {
    public WeakReference<View> mView;

    public void cancel() {
        View view = mView.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setStartDelay(long delay) {
        View view = mView.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    // Reports start, end and cancel of the view's animation to the listener.
    public void setListener(ViewPropertyAnimatorListener callback) {
        View view = mView.get();
        if (view == null) {
            return;
        }
        view.animate().setListener(callback == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                callback.onAnimationCancel();
            }
        });
    }
}
