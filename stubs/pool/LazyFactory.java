// Stand-in for Glide's GlideSupplier: makes the value that lazy.Lazy caches.
package pool;

public interface LazyFactory {
    Object get();
}
