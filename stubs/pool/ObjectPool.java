// Stand-in for Glide's bitmap/array pools: a type only for the Glide context holder.
package pool;

public interface ObjectPool {
}
