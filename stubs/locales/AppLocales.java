// Stand-in for AndroidX's LocaleListCompat: forTags(tags) holds a list of locales; current() is the
// app's language that the locale wrapper applies: the application locale once set, Arabic before.
package locales;

import android.os.LocaleList;
import java.util.Locale;

import delegate.DelegateRegistry;

public class AppLocales {
    private static final Locale APP_LOCALE = new Locale("ar");

    public final LocaleList list;

    private AppLocales(LocaleList list) { this.list = list; }

    public static AppLocales forTags(String tags) {
        return new AppLocales(LocaleList.forLanguageTags(tags));
    }

    public static Locale current() {
        Locale set = DelegateRegistry.getApplicationLocale();
        return set != null ? set : APP_LOCALE;
    }
}
