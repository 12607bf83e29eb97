// Stand-in for AndroidX Browser's CustomTabsIntent: its Builder fills mIntent (the VIEW intent being
// built) and mDefaultColorSchemeBuilder; build().launchUrl(context, uri) opens the page as a custom tab
// would.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * A colour of 0 counts as unset here and is not sent, whereas the library's builder sends any
 * colour that was set, 0 included.
 */
public class CustomTabsIntent {
    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static class Builder {
        public final Intent mIntent = new Intent(Intent.ACTION_VIEW);
        public final CustomTabColorSchemeParams.Builder mDefaultColorSchemeBuilder =
                new CustomTabColorSchemeParams.Builder();

        public CustomTabsIntent build() {
            Intent i = mIntent;
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
            CustomTabColorSchemeParams.Builder colors = mDefaultColorSchemeBuilder;
            if (colors.mToolbarColor != 0) i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colors.mToolbarColor);
            if (colors.mNavigationBarColor != 0) {
                i.putExtra("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", colors.mNavigationBarColor);
            }
            return new CustomTabsIntent(i);
        }
    }
}
