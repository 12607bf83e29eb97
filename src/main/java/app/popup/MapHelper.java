package app.popup;

import java.util.HashMap;

// Puts two entries at once: k1 -> v1 and k2 -> v2.
public final class MapHelper {

    private MapHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void putPair(int v1, HashMap map, String k1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }
}
