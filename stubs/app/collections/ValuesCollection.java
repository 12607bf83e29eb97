// Stand-in for AndroidX collection's ArrayMap values view (ArrayMap.ValueCollection): a live collection
// of the map's values.
package app.collections;

import java.util.AbstractCollection;
import java.util.Iterator;

import androidx.collection.SimpleArrayMap;

/**
 * Live values view whose iterator's remove() does not check that next() came first; ArrayMap's
 * iterator throws IllegalStateException.
 */
public class ValuesCollection extends AbstractCollection {
    private final SimpleArrayMap map;

    public ValuesCollection(SimpleArrayMap map) {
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
                return map.valueAt(index++);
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
