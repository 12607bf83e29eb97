// Stand-in for AndroidX WorkManager's Data: the key/value map it carries, and its log tag.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public class Data {
    public static final String TAG = "WM-Data";

    public final Map<String, Object> values = new HashMap<>();
}
