// Stand-in for AndroidX's ContextCompat.getColor under its obfuscated name (G.b_2.a); the work is in
// res.ResourceUtils.
package G;

import android.content.Context;

import res.ResourceUtils;

public final class b_2 extends ResourceUtils {
    private b_2() { }

    public static int a(Context context, int id) { return getColor(context, id); }
}
