// Stand-in for AndroidX GridLayoutManager: a vertical grid of F columns; K tells how many columns an item spans.
package androidx.recyclerview.widget;

import B0.v_2;

public class GridLayoutManager extends LinearLayoutManager {
    /** Span count. */
    public int F;
    /** Span size lookup (null: every item spans one column). */
    public v_2 K;

    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        this.F = spanCount;
    }
}
