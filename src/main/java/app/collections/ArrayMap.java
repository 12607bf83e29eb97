/*
 * Adapts SimpleArrayMap to java.util.Map by adding key, value and entry views plus bulk helpers.
 * Each view is created on first request and cached in its field, so repeated calls return the same
 * object. KeySet reads and writes this map directly rather than holding a copy.
 */
package app.collections;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends SimpleArrayMap implements Map {
    public ValuesCollection valuesView;
    public KeySet keySetView;
    public EntrySet entrySetView;

    @Override
    public final Set entrySet() {
        EntrySet view = entrySetView;
        if (view == null) {
            view = new EntrySet(this, 2);
            entrySetView = view;
        }
        return view;
    }

    /**
     * Returns false at the first missing key, and an empty collection yields true.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            if (!super.containsKey(obj))
                return false;
        }

        return true;
    }

    @Override
    public final Set keySet() {
        KeySet keyView = keySetView;
        if (keyView == null) {
            keyView = new KeySet(this);
            keySetView = keyView;
        }
        return keyView;
    }

    /**
     * The result compares the size before and after, so it is true when at least one key was
     * removed. Keys absent from the map are ignored.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = size();
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            super.remove(obj);
        }

        return i != size();
    }

    @Override
    public final void putAll(Map map) {
        // Capacity is grown once, up front, to the combined size. When the maps share keys this is
        // more than the final size needs.
        int i = size() + map.size();
        ensureCapacity(i);
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Entry entry = (Entry) iterator.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesCollection collection = valuesView;
        if (collection == null) {
            collection = new ValuesCollection(this);
            valuesView = collection;
        }
        return collection;
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    public ArrayMap(SimpleArrayMap source) {
        super(source);
    }
}
