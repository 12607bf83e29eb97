// Stand-in for AndroidX collection's SparseArrayCompat: values in an array (values, size), with the
// garbage flag of deferred removals. The library's class keeps these fields from Java callers, so
// this one stands before it on the class path.
package androidx.collection;

public class SparseArrayCompat {
    public int size;
    public Object[] values;
    public boolean garbage;

    public SparseArrayCompat(int capacity) {
        values = new Object[capacity];
    }

    public int size() {
        return size;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
