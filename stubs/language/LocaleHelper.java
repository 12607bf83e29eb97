// Stand-in for the app-locale wrapper (AppCompat per-app locales): wraps a base context in the app's
// language (Arabic) and AppCompat's default night mode.
package language;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public class LocaleHelper {
    public static Context wrap(Context base) {
        if (base == null) return null;
        Locale locale = LocaleListCompat.current();
        Context wrapped = withLocale(base, locale);
        if (!locale.getLanguage().equals(wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage())) {
            // Some hosts drop a bare language tag ("ar"); the same language with its likely script is kept.
            wrapped = withLocale(base, ULocale.addLikelySubtags(ULocale.forLocale(locale)).toLocale());
        }
        return wrapped;
    }

    private static Context withLocale(Context base, Locale locale) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // AppCompat's default night mode: 1 forces day, 2 night; other values follow the system.
        int night = AppCompatDelegate.sDefaultNightMode;
        if (night == 1 || night == 2) {
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (night == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        }
        return base.createConfigurationContext(config);
    }

    public static Context wrapContext(Context base) { return wrap(base); }

    /** Puts the app's language on the activity's resources as well. */
    public static void applyLocale(Activity activity) {
        Locale locale = LocaleListCompat.current();
        Locale.setDefault(locale);
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
