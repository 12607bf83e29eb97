// Stand-in for AndroidX's LocaleListCompat: forLanguageTags(tags) holds a list of locales; current() is
// the app's language that the locale wrapper applies: the application locale once set, Arabic before.
package androidx.core.os;

import android.os.LocaleList;
import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;

public class LocaleListCompat {
    private static final Locale APP_LOCALE = new Locale("ar");

    public final LocaleList list;

    private LocaleListCompat(LocaleList list) { this.list = list; }

    public static LocaleListCompat forLanguageTags(String tags) {
        return new LocaleListCompat(LocaleList.forLanguageTags(tags));
    }

    public static Locale current() {
        Locale set = AppCompatDelegate.getApplicationLocale();
        return set != null ? set : APP_LOCALE;
    }
}
