// Stand-in for AndroidX collection's ArrayMap entry-set view (obfuscated name G3.n_2): a live set of
// the map's entries.
package G3;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import app.collections.SimpleArrayMap;

public class n_2 extends AbstractSet {
    private final SimpleArrayMap map;

    public n_2(SimpleArrayMap map, int kind) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < map.count;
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
        return map.count;
    }
}
