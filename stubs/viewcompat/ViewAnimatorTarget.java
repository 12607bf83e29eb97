// Stand-in for AndroidX core's ViewPropertyAnimatorCompat: drives view.animate() of a weakly held view.
package viewcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewAnimatorTarget {
    public WeakReference<View> viewRef;

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setStartDelay(long delay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    // Reports start (c), end (a) and cancel (b) of the view's animation to the callback.
    public void setListener(AnimationCallback callback) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        view.animate().setListener(callback == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.c();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.a();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                callback.b();
            }
        });
    }
}
