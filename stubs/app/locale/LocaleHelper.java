// Stand-in for the app-locale wrapper under the name app.locale.LocaleHelper: adds nothing; the work is in language.LocaleHelper.
package app.locale;

public class LocaleHelper extends language.LocaleHelper {
}
