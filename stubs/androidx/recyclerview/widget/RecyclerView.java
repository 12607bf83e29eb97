// Stand-in for AndroidX RecyclerView: a scrolling list that creates a holder per item through the
// adapter (B0.L), binds it and shows its row; it re-populates on every adapter notification. Rows sit
// in a vertical or horizontal LinearLayout (rows of a grid for GridLayoutManager) inside a ScrollView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import B0.L;
import B0.m0_2;
import B0.v_2;
import recycler.BaseViewHolder;

public class RecyclerView extends FrameLayout implements L.Observer {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private L adapter;
    private LayoutManager layout;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<m0_2> holders = new ArrayList<>();
    private FrameLayout scroller;
    private LinearLayout content;
    private boolean populating, dirty;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(L newAdapter) {
        recycle();
        if (adapter != null) adapter.a.unregister(this);
        adapter = newAdapter;
        if (adapter != null) adapter.a.register(this);
        populate();
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layout != null) layout.list = null;
        layout = manager;
        if (manager != null) manager.list = this;
        scroller = null;
        populate();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    /** addOnScrollListener. */
    public void j(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void onChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::populate);
        } else {
            populate();
        }
    }

    /** Drops the old rows (telling the adapter they are recycled) and builds one row per item. */
    private void populate() {
        if (populating) {
            dirty = true;
            return;
        }
        populating = true;
        try {
            do {
                dirty = false;
                build();
            } while (dirty);
        } finally {
            populating = false;
        }
    }

    private void build() {
        boolean horizontal = layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).orientation == HORIZONTAL;
        if (scroller == null || (scroller instanceof HorizontalScrollView) != horizontal) makeScroller(horizontal);
        recycle();
        content.removeAllViews();
        if (adapter == null || layout == null) return;
        int count = adapter.a();
        int spans = layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).F) : 1;
        v_2 lookup = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).K : null;
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < count; position++) {
            int type = adapter.c(position);
            m0_2 holder = adapter.f(content, type);
            holder.f = type;
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).viewType = type;
                ((BaseViewHolder) holder).itemType = type;
            }
            adapter.e(holder, position);
            holders.add(holder);
            View item = holder.a;
            ViewGroup.LayoutParams source = item.getLayoutParams();
            LinearLayout.LayoutParams params = source instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) source)
                    : source != null ? new LinearLayout.LayoutParams(source)
                    : new LinearLayout.LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
            if (spans == 1) {
                content.addView(item, params);
                continue;
            }
            int span = lookup == null ? 1 : Math.max(1, Math.min(spans, lookup.j(position)));
            if (row == null || used + span > spans) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spans);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            params.width = 0;
            params.weight = span;
            row.addView(item, params);
            used += span;
        }
    }

    /** Hands the shown rows back to the adapter that made them. */
    private void recycle() {
        for (m0_2 holder : holders) {
            if (adapter != null) adapter.g(holder);
        }
        holders.clear();
    }

    private void makeScroller(boolean horizontal) {
        removeAllViews();
        content = new LinearLayout(getContext());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.setClipToPadding(false);
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, x - oldX, y - oldY);
        });
        scroller.addView(content, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scroller != null && scroller.canScrollHorizontally(direction);
    }

    @Override
    public void scrollBy(int x, int y) {
        if (scroller != null) scroller.scrollBy(x, y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layout != null) {
            layout.n = right - left;
            layout.o = bottom - top;
        }
    }

    /** Places the rows; the stand-in list lays them out itself, so this only records its list. */
    public abstract static class LayoutManager {
        protected RecyclerView list;
        /** Width and height of the list. */
        public int n;
        public int o;

        public int D() {
            return list == null ? 0 : list.getPaddingBottom();
        }

        public int E() {
            return list == null ? 0 : list.getPaddingLeft();
        }

        public int F() {
            return list == null ? 0 : list.getPaddingRight();
        }

        public int G() {
            return list == null ? 0 : list.getPaddingTop();
        }
    }

    /** Told when the list scrolls by (dx, dy). */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Draws over the list (onDrawOver). */
    public abstract static class ItemDecoration {
        public void b(Canvas canvas, RecyclerView recyclerView) {
        }
    }
}
