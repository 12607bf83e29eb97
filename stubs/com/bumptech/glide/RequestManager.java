// Stand-in for Glide's RequestManager: glide is the application's Glide, context the requesting
// context; both go to a RequestBuilder.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
