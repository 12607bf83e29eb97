// Stand-in for Glide's RequestOptions: isLocked is set once a Glide context hands the options out;
// the centre-crop transform is kept (centre-crop on the target view); the rest needs nothing more
// here.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class RequestOptions {
    public boolean isLocked;
    public boolean centerCrop;

    public RequestOptions transform(DownsampleStrategy strategy, CenterCrop transformation) {
        centerCrop = strategy == DownsampleStrategy.CENTER_OUTSIDE && transformation != null;
        return this;
    }

    public RequestOptions applyDefaults() { return this; }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) { return this; }
}
