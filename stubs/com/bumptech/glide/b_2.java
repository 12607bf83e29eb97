// Stand-in for Glide's Glide.with(Activity) (obfuscated com.bumptech.glide.b_2.d): the activity's request manager.
package com.bumptech.glide;

import android.app.Activity;

public final class b_2 {
    private b_2() { }

    public static l_2 d(Activity activity) { return new l_2(activity); }
}
