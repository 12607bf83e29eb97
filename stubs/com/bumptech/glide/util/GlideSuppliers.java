// Stand-in for Glide's GlideSuppliers: a GlideSupplier makes a value; memorize(supplier) asks it
// once, on the first get(), and keeps the value.
package com.bumptech.glide.util;

public final class GlideSuppliers {
    private GlideSuppliers() { }

    public interface GlideSupplier<T> {
        T get();
    }

    public static <T> GlideSupplier<T> memorize(GlideSupplier<T> supplier) {
        return new GlideSupplier<T>() {
            private T value;
            private boolean made;

            @Override
            public synchronized T get() {
                if (!made) {
                    value = supplier.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
