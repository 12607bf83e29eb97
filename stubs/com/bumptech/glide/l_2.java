// Stand-in for Glide's RequestManager (obfuscated com.bumptech.glide.l_2): v is the application
// context (Glide's singleton), w the requesting context; both go to a j_2 request.
package com.bumptech.glide;

import android.content.Context;

public class l_2 {
    public final Context v;
    public final Context w;

    public l_2(Context context) {
        this.v = context.getApplicationContext();
        this.w = context;
    }
}
