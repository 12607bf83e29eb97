// Stand-in for AndroidX GridLayoutManager: a vertical grid of spanCount columns; its SpanSizeLookup tells
// how many columns an item spans.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;
    /** Null: every item spans one column. */
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        this.mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    /** Tells how many columns an item spans. */
    public abstract static class SpanSizeLookup {
        public SpanSizeLookup(int unused) {
        }

        /** Span size of the item at this adapter position. */
        public abstract int getSpanSize(int position);
    }
}
