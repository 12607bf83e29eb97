// Stand-in for AndroidX SwipeRefreshLayout: a pull down on its content (when the content is at its top)
// shows a spinner and tells the listener to refresh; setRefreshing shows or hides the spinner.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh container in which a pull past 64dp, begun while the content is at its top,
 * shows a spinner and calls the listener. Unlike AndroidX, no circle follows the finger during the
 * pull. The spinner is built only when refreshing starts. setColorSchemeResources uses only the
 * first color instead of cycling through them all.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private int color;
    private ProgressBar spinner;
    private float downY;
    private boolean dragging;
    private final float trigger;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setColorSchemeResources(int... colorIds) {
        if (colorIds.length > 0) color = getContext().getColor(colorIds[0]);
        if (spinner != null) spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner == null) {
            spinner = new ProgressBar(getContext());
            if (color != 0) spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = size / 2;
            addView(spinner, params);
        }
        if (spinner != null) spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner) return !child.canScrollVertically(-1);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return isEnabled() && !refreshing;
    }

    /** Follows a pull; returns true while the pull is ours. */
    private boolean track(MotionEvent event) {
        if (!isEnabled() || refreshing) return false;
        float pulled = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && pulled > trigger / 4 && contentAtTop()) dragging = true;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && pulled >= trigger) {
                    dragging = false;
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                    return true;
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    /** Told when the user pulls the content down to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
