// Stand-in for AndroidX collection's ArraySet: a set kept in an array (array, count), searched linearly.
package app.collections;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public class ArraySet extends AbstractSet {
    public Object[] array = new Object[4];
    public int count;

    private int indexOf(Object value) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean add(Object value) {
        if (indexOf(value) >= 0) {
            return false;
        }
        if (count == array.length) {
            array = Arrays.copyOf(array, count * 2);
        }
        array[count++] = value;
        return true;
    }

    @Override
    public boolean contains(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public boolean remove(Object value) {
        int i = indexOf(value);
        if (i < 0) {
            return false;
        }
        removeAt(i);
        return true;
    }

    public Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, count - index - 1);
        array[--count] = null;
        return old;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;
            private boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < count;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                canRemove = true;
                return array[index++];
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                removeAt(--index);
                canRemove = false;
            }
        };
    }
}
