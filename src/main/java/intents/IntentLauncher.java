package intents;

import android.app.Activity;

// The link opener's openIntent.
public class IntentLauncher {

    public static void openIntent(Activity activity, String scheme, String action, String url) {
        tools.IntentLauncher.openWithScheme(activity, scheme, action, url);
    }
}
