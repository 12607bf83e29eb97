package locale;

import android.app.Activity;
import android.content.Context;

// The name most screens import: the locale helper's calls.
public class LocaleHelper {

    public static Context wrap(Context base) {
        return language.LocaleHelper.wrap(base);
    }

    public static Context wrapContext(Context base) {
        return language.LocaleHelper.wrap(base);
    }

    public static void applyLocale(Activity activity) {
        language.LocaleHelper.applyLocale(activity);
    }

    // "Apply" of the options dialog: puts the app language on the activity (the texts are unused).
    public static void apply(Activity activity, String out, String first, String second) {
        language.LocaleHelper.applyLocale(activity);
    }
}
