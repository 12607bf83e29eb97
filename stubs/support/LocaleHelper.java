// Stand-in for the app-locale wrapper under the name support.LocaleHelper: adds nothing; the work is in language.LocaleHelper.
package support;

public class LocaleHelper extends language.LocaleHelper {
}
