// Stand-in for Glide's DiskCacheStrategy: AUTOMATIC (the loader does not cache).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() { }
}
