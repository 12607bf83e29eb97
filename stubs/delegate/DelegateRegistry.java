// Stand-in for AppCompat's AppCompatDelegate statics: the default night mode, the live delegates
// (weak references, under lock) and the application locales the locale wrapper applies.
package delegate;

import java.util.Locale;

import androidx.collection.ArraySet;
import locales.AppLocales;

public class DelegateRegistry {
    public static int defaultNightMode = -100;
    public static final Object lock = new Object();
    public static final ArraySet activeDelegates = new ArraySet();
    static volatile AppLocales applicationLocales;

    public static void setApplicationLocales(AppLocales locales) {
        applicationLocales = locales;
        Locale first = getApplicationLocale();
        if (first != null) Locale.setDefault(first);
    }

    /** The first application locale, or null when none was set. */
    public static Locale getApplicationLocale() {
        AppLocales set = applicationLocales;
        return set == null || set.list.isEmpty() ? null : set.list.get(0);
    }
}
