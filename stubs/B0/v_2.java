// Stand-in for AndroidX GridLayoutManager.SpanSizeLookup (obfuscated name B0.v_2): columns an item spans.
package B0;

public abstract class v_2 {
    public v_2(int unused) {
    }

    /** Span size of the item at this adapter position. */
    public abstract int j(int position);
}
