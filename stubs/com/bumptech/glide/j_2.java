// Stand-in for Glide's RequestBuilder (obfuscated com.bumptech.glide.j_2): A = load(url),
// a = apply(options), B = transition(fade), z = into(ImageView): fetches the image off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import imaging.ImageOptions;
import transitions.ImageTransition;

public class j_2 {
    private String url;
    private ImageOptions options;
    private ImageTransition transition;

    public j_2(Context appContext, l_2 manager, Class<?> resourceClass, Context context) { }

    public j_2 A(String url) { this.url = url; return this; }

    public j_2 a(ImageOptions options) { this.options = options; return this; }

    public j_2 B(ImageTransition transition) { this.transition = transition; return this; }

    public ImageView z(ImageView view) {
        if (options != null && options.centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (url != null && !url.isEmpty()) d_2.load(url, view, transition != null);
        return view;
    }
}
