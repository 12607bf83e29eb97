/*
 * Yields an IndexedSource's ints by position. hasNext checks the source's size on every call, so a
 * length change between calls is seen.
 */
package app.collections;

import kotlin.collections.IntIterator;

public final class IndexIterator extends IntIterator {
    public final IndexedSource source;
    public int position;

    public IndexIterator(IndexedSource source) {
        this.source = source;
    }

    @Override public final int nextInt() {
        int currentPosition = position;
        position++;
        return source.elementAt(currentPosition);
    }

    @Override public final boolean hasNext() {
        return position < source.size();
    }
}
