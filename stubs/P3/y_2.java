// Stand-in for Kotlin's IntIterator (obfuscated name P3.y_2): next() boxes a(), the next int.
package P3;

import java.util.Iterator;

public abstract class y_2 implements Iterator {
    public abstract int a();

    @Override
    public final Object next() {
        return a();
    }
}
