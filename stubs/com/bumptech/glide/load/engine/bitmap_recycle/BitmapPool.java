// Stand-in for Glide's BitmapPool: a type only for the Glide context.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
