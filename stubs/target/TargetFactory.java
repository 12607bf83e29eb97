// Stand-in for Glide's request-options factory: a type only for the Glide context holder.
package target;

public interface TargetFactory {
}
