// Stand-in for AndroidX ViewPager2: shows one page at a time, created and bound through the adapter
// (B0.L); a horizontal swipe or b()/setCurrentItem() turns the page and tells the callbacks in x.b.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import B0.L;
import B0.m0_2;
import app.pager.PageChangeCallback;
import recycler.BaseViewHolder;

public class ViewPager2 extends FrameLayout implements L.Observer {
    /** The page-change callbacks (field b). */
    public final Callbacks x = new Callbacks();

    private L adapter;
    private int current;
    private final SparseArray<m0_2> pages = new SparseArray<>();
    private float downX, downY;
    private boolean swiping;
    private final int slop;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(L newAdapter) {
        if (adapter != null) adapter.a.unregister(this);
        adapter = newAdapter;
        if (adapter != null) adapter.a.register(this);
        current = 0;
        onChanged();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        b(item, smoothScroll);
    }

    /** setCurrentItem. */
    public void b(int item, boolean smoothScroll) {
        if (adapter == null || adapter.a() == 0) return;
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        if (item == current) return;
        current = item;
        show();
        for (Object callback : new ArrayList<Object>(x.b)) {
            if (callback instanceof PageChangeCallback) ((PageChangeCallback) callback).onPageSelected(item);
        }
    }

    public void registerOnPageChangeCallback(PageChangeCallback callback) {
        x.b.add(callback);
    }

    /** The adapter's data changed: drop the built pages and show the current one again. */
    @Override
    public void onChanged() {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter != null) adapter.g(pages.valueAt(i));
        }
        pages.clear();
        if (adapter != null && current >= adapter.a()) current = Math.max(0, adapter.a() - 1);
        show();
    }

    private void show() {
        removeAllViews();
        if (adapter == null || current >= adapter.a()) return;
        m0_2 page = pages.get(current);
        if (page == null) {
            int type = adapter.c(current);
            page = adapter.f(this, type);
            page.f = type;
            if (page instanceof BaseViewHolder) {
                ((BaseViewHolder) page).viewType = type;
                ((BaseViewHolder) page).itemType = type;
            }
            adapter.e(page, current);
            pages.put(current, page);
        }
        addView(page.a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
                    b(current + (forward ? 1 : -1), true);
                }
                swiping = false;
                break;
            default:
                swiping = false;
                break;
        }
        return swiping;
    }

    /** The pager's page-change callbacks. */
    public static final class Callbacks {
        public final ArrayList<Object> b = new ArrayList<>();
    }
}
