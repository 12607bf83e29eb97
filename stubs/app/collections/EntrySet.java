// Stand-in for AndroidX collection's ArrayMap entry-set view (ArrayMap.EntrySet): a live set of the
// map's entries.
package app.collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;

import androidx.collection.SimpleArrayMap;

/**
 * Live entry view whose entries are detached SimpleEntry copies, so setValue does not write into
 * the map, unlike ArrayMap.
 */
public class EntrySet extends AbstractSet {
    private final SimpleArrayMap map;

    public EntrySet(SimpleArrayMap map, int kind) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < map.size();
            }

            @Override
            public Object next() {
                int i = index++;
                return new AbstractMap.SimpleEntry(map.keyAt(i), map.valueAt(i));
            }

            @Override
            public void remove() {
                map.removeAt(--index);
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
