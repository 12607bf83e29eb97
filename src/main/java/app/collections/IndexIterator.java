package app.collections;

import P3.y_2;

public final class IndexIterator extends y_2 {
    public final IndexedSource source;
    public int position;

    public IndexIterator(IndexedSource source) {
        this.source = source;
    }

    /**
     * Returns the element at the current position, then advances. hasNext compares against
     * source.size() on every call.
     */
    @Override public final int a() {
        int currentPosition = position;
        position++;
        return source.elementAt(currentPosition);
    }

    @Override public final boolean hasNext() {
        return position < source.size();
    }
}
