// Stand-in for Kotlin's AbstractPlatformRandom: resolve(bits) gives that many random bits.
package app.compat;

public abstract class PlatformSdkHelper {
    public abstract int resolve(int bits);
}
