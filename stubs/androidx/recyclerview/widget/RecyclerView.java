// Stand-in for AndroidX RecyclerView: a scrolling list that creates a holder per item through its
// Adapter, binds it and shows its row; it re-populates on every adapter notification. Rows sit in a
// vertical or horizontal LinearLayout (rows of a grid for GridLayoutManager) inside a ScrollView.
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

/**
 * Creates and binds a holder for every item at once and places all rows in a scrolling
 * LinearLayout, unlike RecyclerView, which creates holders only for items on screen and reuses
 * them as it scrolls. Any adapter notification drops and rebuilds every row, without item
 * animations; a notification that arrives during a rebuild triggers one more rebuild, and one from
 * another thread is posted to the main thread. The layout manager only supplies the orientation
 * and the span count.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(RecyclerView.this::populate);
            } else {
                populate();
            }
        }
    };
    private FrameLayout scroller;
    private LinearLayout content;
    private boolean populating, dirty;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter newAdapter) {
        recycle();
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        populate();
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layout != null) layout.mRecyclerView = null;
        layout = manager;
        if (manager != null) manager.mRecyclerView = this;
        scroller = null;
        populate();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * The flag is ignored here; RecyclerView uses it to skip relayout work when it knows the
     * adapter's contents do not change its size.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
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
        int count = adapter.getItemCount();
        int spans = layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).getSpanCount()) : 1;
        GridLayoutManager.SpanSizeLookup lookup = layout instanceof GridLayoutManager
                ? ((GridLayoutManager) layout).getSpanSizeLookup() : null;
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.createViewHolder(content, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            holders.add(holder);
            View item = holder.itemView;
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
            // A span size outside 1..spanCount is clamped here, so with 3 spans a lookup answer of
            // 5 takes a whole row; GridLayoutManager instead throws IllegalArgumentException when
            // an item asks for more spans than the grid has.
            int span = lookup == null ? 1 : Math.max(1, Math.min(spans, lookup.getSpanSize(position)));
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
        for (ViewHolder holder : holders) {
            if (adapter != null) adapter.onViewRecycled(holder);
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
            layout.mWidth = right - left;
            layout.mHeight = bottom - top;
        }
    }

    /** Makes a holder for each item, binds it, and tells its observers when the data changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        /** Has stable ids (kept, not used by the stand-in list). */
        public boolean mHasStableIds;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onViewRecycled(VH holder) {
        }

        /** Creates a holder through onCreateViewHolder and records its view type. */
        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        public final boolean hasObservers() {
            return !observers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!observers.contains(observer)) observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        /** Every change re-populates the lists showing this adapter. */
        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        /**
         * Item-level notifications rebuild the whole list, unlike RecyclerView, which updates and
         * animates only the affected items.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /** One row view and the view type it was created for. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Told when an adapter's data changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Places the rows; the stand-in list lays them out itself, so this only records its list. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mWidth, mHeight;

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        /** The layout direction of the list, as View.getLayoutDirection() gives it. */
        public int getLayoutDirection() {
            return mRecyclerView == null ? View.LAYOUT_DIRECTION_LTR : mRecyclerView.getLayoutDirection();
        }
    }

    /** Told when the list scrolls by (dx, dy). */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Draws over the list. */
    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        }
    }
}
