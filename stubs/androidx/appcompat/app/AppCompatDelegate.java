// Stand-in for AppCompat's AppCompatDelegate statics: the default night mode, the live delegates
// (weak references, under lock) and the application locales the locale wrapper applies.
package androidx.appcompat.app;

import java.util.Locale;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

public class AppCompatDelegate {
    public static int sDefaultNightMode = -100;
    public static final Object sActivityDelegatesLock = new Object();
    public static final ArraySet sActivityDelegates = new ArraySet();
    static volatile LocaleListCompat sRequestedAppLocales;

    public static void setApplicationLocales(LocaleListCompat locales) {
        sRequestedAppLocales = locales;
        Locale first = getApplicationLocale();
        if (first != null) Locale.setDefault(first);
    }

    /** The first application locale, or null when none was set. */
    public static Locale getApplicationLocale() {
        LocaleListCompat set = sRequestedAppLocales;
        return set == null || set.list.isEmpty() ? null : set.list.get(0);
    }
}
