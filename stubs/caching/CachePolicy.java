// Stand-in for Glide's DiskCacheStrategy: STANDARD (the loader does not cache).
package caching;

public final class CachePolicy {
    public static final CachePolicy STANDARD = new CachePolicy();

    private CachePolicy() { }
}
