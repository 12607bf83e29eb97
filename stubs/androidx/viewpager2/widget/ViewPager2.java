// Stand-in for AndroidX ViewPager2: shows one page at a time, created and bound through its
// RecyclerView.Adapter; a horizontal swipe or setCurrentItem() turns the page and tells the registered
// OnPageChangeCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One-page-at-a-time pager that keeps a view only for the current page. Unlike AndroidX,
 * setCurrentItem ignores smoothScroll and swaps the page at once. A swipe turns at most one page,
 * on release, with nothing following the finger. Callbacks only ever get onPageSelected, never
 * onPageScrolled or onPageScrollStateChanged.
 */
public class ViewPager2 extends FrameLayout {
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshPages();
        }
    };

    private RecyclerView.Adapter adapter;
    private int current;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private float downX, downY;
    private boolean swiping;
    private final int slop;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        current = 0;
        refreshPages();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) return;
        current = item;
        show();
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /** The adapter's data changed: drop the built pages and show the current one again. */
    private void refreshPages() {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter != null) adapter.onViewRecycled(pages.valueAt(i));
        }
        pages.clear();
        if (adapter != null && current >= adapter.getItemCount()) current = Math.max(0, adapter.getItemCount() - 1);
        show();
    }

    private void show() {
        removeAllViews();
        if (adapter == null || current >= adapter.getItemCount()) return;
        RecyclerView.ViewHolder page = pages.get(current);
        if (page == null) {
            page = adapter.createViewHolder(this, adapter.getItemViewType(current));
            adapter.bindViewHolder(page, current);
            pages.put(current, page);
        }
        addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Follows a horizontal swipe; on release past a quarter of the width turns one page. */
    private boolean track(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) swiping = true;
                break;
            case MotionEvent.ACTION_UP:
                if (swiping && Math.abs(dx) > getWidth() / 4f) {
                    boolean forward = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? dx > 0 : dx < 0;
                    setCurrentItem(current + (forward ? 1 : -1), true);
                }
                swiping = false;
                break;
            default:
                swiping = false;
                break;
        }
        return swiping;
    }

    /** Told which page the pager now shows. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
