// Stand-in for Glide's request-options factory: builds the Glide context holder's default options.
package target;

public interface TargetFactory {
    U1.e_2 build();
}
