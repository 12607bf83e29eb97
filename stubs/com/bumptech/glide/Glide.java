// Stand-in for Glide's Glide: one per application (its context); with(Activity) gives the
// activity's request manager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public final class Glide {
    private static Glide glide;

    public final Context context;

    /** Makes the default request options of a Glide context. */
    public interface RequestOptionsFactory {
        RequestOptions build();
    }

    private Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        if (glide == null || glide.context != app) glide = new Glide(app);
        return glide;
    }

    public static RequestManager with(Activity activity) { return new RequestManager(get(activity), activity); }
}
