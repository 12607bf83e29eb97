// Stand-in for AndroidX collection's SparseArrayCompat: values in an array (values, count), with the
// garbage flag of deferred removals.
package app.collections;

public class ObjectMap {
    public int count;
    public Object[] values;
    public boolean garbage;

    public ObjectMap(int capacity) {
        values = new Object[capacity];
    }

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
