// Stand-in for AndroidX Browser's CustomTabsIntent.Builder: intent (the VIEW intent being built) and
// colorParams (ui.ColorSchemeBuilder); build().h(context, uri) opens the page as a custom tab would.
package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ui.ColorSchemeBuilder;

public class CustomTabsBuilder {
    public final Object intent = new Intent(Intent.ACTION_VIEW);
    public final Object colorParams = new ColorSchemeBuilder();

    public CustomTabsIntent build() {
        Intent i = (Intent) intent;
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        i.putExtras(session);
        ColorSchemeBuilder colors = (ColorSchemeBuilder) colorParams;
        if (colors.toolbarColor != 0) i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colors.toolbarColor);
        if (colors.navigationBarColor != 0) {
            i.putExtra("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", colors.navigationBarColor);
        }
        return new CustomTabsIntent(i);
    }

    /** CustomTabsIntent: h() is launchUrl. */
    public static class CustomTabsIntent {
        public final Intent intent;

        CustomTabsIntent(Intent intent) { this.intent = intent; }

        public void h(Context context, Uri uri) {
            intent.setData(uri);
            context.startActivity(intent);
        }
    }
}
