package remote;

import android.content.Context;

import org.json.JSONObject;

// Hook for an app-config element after the sync worker has stored the keys it knows; the app
// reads no further config key, so there is nothing more to store.
public final class AppConfigProcessor {

    private AppConfigProcessor() {
    }

    public static void process(Context context, JSONObject config) {
    }
}
