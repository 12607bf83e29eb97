// Stand-in for Material Snackbar: a message bar (with an optional action) shown at the bottom of the
// screen the anchor view belongs to, for a time; one at a time.
package com.google.android.material.snackbar;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * Shows the bar at once, with no slide animation, no swipe to dismiss and no dismissal callbacks,
 * and dispatchDismiss removes it on the spot; Material animates the bar in and out and reports
 * each dismissal to its callbacks.
 */
public class Snackbar extends BaseTransientBottomBar {
    private static WeakReference<Snackbar> current = new WeakReference<>(null);

    /** The bar; child 0 is its SnackbarContentLayout. */
    public final ViewGroup view;

    private final View anchor;
    private final int duration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dispatchDismiss(2);

    protected Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        float dp = anchor.getResources().getDisplayMetrics().density;
        FrameLayout bar = new FrameLayout(anchor.getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF323232);
        background.setCornerRadius(4 * dp);
        bar.setBackground(background);
        bar.setElevation(6 * dp);
        bar.setClickable(true);
        SnackbarContentLayout content = new SnackbarContentLayout(anchor.getContext(), null);
        ((TextView) content.getChildAt(0)).setText(text);
        bar.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.view = bar;
    }

    public static Snackbar make(View anchor, int textRes, int duration) {
        return new Snackbar(anchor, anchor.getResources().getText(textRes), duration);
    }

    public static Snackbar make(View anchor, CharSequence text, int duration) {
        return new Snackbar(anchor, text, duration);
    }

    /** Shows an action button; a tap runs the listener, then dismisses the bar. */
    public Snackbar setAction(int textRes, View.OnClickListener listener) {
        SnackbarContentLayout content = (SnackbarContentLayout) view.getChildAt(0);
        content.getActionView().setText(textRes);
        content.getActionView().setVisibility(View.VISIBLE);
        // A null listener is not checked here and only fails on a tap; Material hides the action
        // when the listener is null.
        content.getActionView().setOnClickListener(v -> {
            listener.onClick(v);
            dispatchDismiss(1);
        });
        return this;
    }

    /** Shows the bar (replacing the one shown), once the anchor is in a window. */
    public void show() {
        if (anchor.isAttachedToWindow()) {
            attach();
            return;
        }
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                attach();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void attach() {
        // When no coordinator, content or frame layout is found, this stub quietly shows nothing,
        // whereas Material's make throws IllegalArgumentException for such an anchor.
        ViewGroup parent = parentOf(anchor);
        if (parent == null) return;
        Snackbar shown = current.get();
        if (shown != null && shown != this) shown.dispatchDismiss(4);
        current = new WeakReference<>(this);
        int margin = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.setMargins(margin, margin, margin, margin);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, params);
        if (duration != -2) main.postDelayed(timeout, duration > 0 ? duration : duration == -1 ? 1500 : 2750);
    }

    /** Removes the bar; event tells why (1 action, 2 timeout, 4 replaced). */
    @Override
    public void dispatchDismiss(int event) {
        main.removeCallbacks(timeout);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        if (current.get() == this) current = new WeakReference<>(null);
    }

    /** The coordinator layout or window content the bar goes in (the highest frame layout if neither). */
    private static ViewGroup parentOf(View start) {
        ViewGroup fallback = null;
        View view = start;
        while (view != null) {
            if (view instanceof CoordinatorLayout) return (ViewGroup) view;
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }
}
