// Stand-in for Glide's DownsampleStrategy: CENTER_OUTSIDE.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();

    private DownsampleStrategy() { }
}
