/*
 * Live set view of an ArrayMap's keys. Queries, removals, clear and iteration all go to the
 * backing map, so changes show on both sides. add and addAll throw UnsupportedOperationException,
 * since a key alone cannot form an entry. Iteration uses CollectionIterator in key mode.
 */
package app.collections;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet implements Set {
    public final ArrayMap arrayMap;

    public KeySet(ArrayMap map) {
        arrayMap = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        arrayMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return arrayMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
    return arrayMap.containsAllKeys(collection);
}

    @Override
    public final boolean equals(Object obj) {
        // Equal when the other set has the same size and every one of its elements is a key here.
        // A NullPointerException or ClassCastException from that check counts as not equal.
        boolean equal = true;
        if (this != obj)
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (size() != set.size() || !containsAll(set)) {
                        equal = false;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                    equal = false;
                }
                return equal;
            } else
                return false;
        return equal;
    }

    @Override
    public final int hashCode() {
        // Sum of the key hashes, with null counting as 0. The sum does not depend on order, so
        // equal sets hash alike.
        int i = 0;
        SimpleArrayMap map = arrayMap;
        for (int j = map.size() - 1; j >= 0; j--) {
            Object obj = map.keyAt(j);
            i += obj == null ? 0 : obj.hashCode();
        }

        return i;
    }

    @Override
    public final boolean isEmpty() {
        return arrayMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(arrayMap, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        SimpleArrayMap map = arrayMap;
        // indexOfKey returns a negative value when the key is absent.
        int i = map.indexOfKey(obj);
        if (i >= 0) {
            map.removeAt(i);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return arrayMap.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        SimpleArrayMap map = arrayMap;
        int i = map.size();
        // Runs from the end, so removing the entry at j only shifts entries already checked.
        for (int j = i - 1; j >= 0; j--) {
            if (!collection.contains(map.keyAt(j))) {
                map.removeAt(j);
            }
        }

        return i != map.size();
    }

    @Override
    public final int size() {
        return arrayMap.size();
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap map = arrayMap;
        int i = map.size();
        Object array[] = new Object[i];
        for (int j = 0; j < i; j++) {
            array[j] = map.keyAt(j);
        }

        return array;
    }

    @Override
    public final Object[] toArray(Object array[]) {
        SimpleArrayMap map = arrayMap;
        int i = map.size();
        // A too-small array is replaced by a new one of the same component type. A larger array
        // gets null right after the last key: for example, 2 keys in a length-4 array fill slots 0
        // and 1, slot 2 becomes null, and slot 3 is left as it was.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int j = 0; j < i; j++) {
            array[j] = map.keyAt(j);
        }

        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }
}
