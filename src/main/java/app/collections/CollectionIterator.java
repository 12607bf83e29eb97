/*
 * Walks the keys (mode 0) or values (mode 1) of an ArrayMap, or the elements of an ArraySet (mode
 * 2), by index. next returns the element at index and advances. remove deletes the element just
 * returned by stepping index back and shrinking size, so iteration continues with the element that
 * slid into that slot. size is captured at construction, so changes made to the source outside
 * this iterator are not tracked.
 */
package app.collections;

import androidx.collection.ArraySet;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class CollectionIterator implements Iterator, KMappedMarker {
    public Object source;
    public int size, index;
    public boolean canRemove;
    /**
     * Chooses what next returns: 0 for ArrayMap keys, 1 for ArrayMap values, and any other value
     * for ArraySet elements.
     */
    public int mode;

    public CollectionIterator(int size) {
        this.size = size;
    }

    public CollectionIterator(ArraySet collection) {
        this(collection.size());
        mode = 2;
        source = collection;
    }

    public CollectionIterator(ArrayMap map, int mode) {
        this(map.size());
        this.mode = mode;
        switch (mode) {
            case 1:
                source = map;
                break;
            default:
                source = map;
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        Object obj;
        int i = index;
        switch (mode) {
            case 0:
                obj = ((ArrayMap) source).keyAt(i);
                break;
            case 1:
                obj = ((ArrayMap) source).valueAt(i);
                break;
            default:
                obj = ((ArraySet) source).valueAt(i);
                break;
        }
        index++;
        canRemove = true;
        return obj;
    }

    @Override
    public final void remove() {
        // canRemove is cleared after each remove, so two removals need a call to next between
        // them.
        if (!canRemove)
            throw new IllegalStateException("Call next() before removing an element.");
        int i = --index;
        switch (mode) {
            case 0:
                ((ArrayMap) source).removeAt(i);
                break;
            case 1:
                ((ArrayMap) source).removeAt(i);
                break;
            default:
                ((ArraySet) source).removeAt(i);
                break;
        }
        // For example, with size 3, two calls to next leave index at 2. remove then deletes
        // position 1 and sets index to 1 and size to 2, so the next call to next returns the
        // former third element.
        size--;
        canRemove = false;
    }
}
