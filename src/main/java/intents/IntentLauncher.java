package intents;

import android.app.Activity;

// The native-ad slot math (adslots.IntentLauncher) plus the link opener's openIntent.
public class IntentLauncher extends adslots.IntentLauncher {

    public static void openIntent(Activity activity, String scheme, String action, String url) {
        tools.IntentLauncher.openWithScheme(activity, scheme, action, url);
    }
}
