// Stand-in for Glide's memoizing supplier: asks its factory once, on the first get(), and keeps the value.
package lazy;

import pool.LazyFactory;

public final class Lazy {
    private final LazyFactory factory;
    private Object value;
    private boolean made;

    public Lazy(LazyFactory factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (!made) {
            value = factory.get();
            made = true;
        }
        return value;
    }
}
