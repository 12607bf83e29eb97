// Stand-in for Glide's RequestOptions: the crop transform is kept (centre-crop on the target view);
// defaults and cache policy need nothing more here.
package imaging;

import caching.CachePolicy;
import transforms.CropTransformation;
import transforms.SampleStrategy;

public class ImageOptions {
    public boolean centerCrop;

    public Object withTransform(SampleStrategy strategy, CropTransformation transformation) {
        centerCrop = strategy == SampleStrategy.CROP && transformation != null;
        return this;
    }

    public Object applyDefaults() { return this; }

    public Object withCachePolicy(CachePolicy policy) { return this; }
}
