// Stand-in for AndroidX collection's SimpleArrayMap: keys and values in parallel arrays, found by a
// linear search; count is the number of entries. Its methods match java.util.Map's.
package app.collections;

import java.util.Arrays;
import java.util.Objects;

public class SimpleArrayMap {
    public int count;
    private Object[] keys;
    private Object[] vals;

    public SimpleArrayMap(int capacity) {
        keys = new Object[Math.max(capacity, 0)];
        vals = new Object[Math.max(capacity, 0)];
    }

    public SimpleArrayMap(SimpleArrayMap source) {
        this(source == null ? 0 : source.count);
        if (source != null) {
            for (int i = 0; i < source.count; i++) {
                put(source.keyAt(i), source.valueAt(i));
            }
        }
    }

    public int indexOf(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return vals[index];
    }

    public void ensureCapacity(int capacity) {
        if (keys.length < capacity) {
            keys = Arrays.copyOf(keys, capacity);
            vals = Arrays.copyOf(vals, capacity);
        }
    }

    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i >= 0) {
            Object old = vals[i];
            vals[i] = value;
            return old;
        }
        ensureCapacity(Math.max(count + 1, keys.length * 2));
        keys[count] = key;
        vals[count] = value;
        count++;
        return null;
    }

    public Object removeAt(int index) {
        Object old = vals[index];
        System.arraycopy(keys, index + 1, keys, index, count - index - 1);
        System.arraycopy(vals, index + 1, vals, index, count - index - 1);
        count--;
        keys[count] = null;
        vals[count] = null;
        return old;
    }

    public Object remove(Object key) {
        int i = indexOf(key);
        return i >= 0 ? removeAt(i) : null;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        return i >= 0 ? vals[i] : null;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(vals[i], value)) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public void clear() {
        Arrays.fill(keys, null);
        Arrays.fill(vals, null);
        count = 0;
    }
}
