package sharing;

// Same share helper as common.LocaleHelper, under the name Show_Bundle imports.
public class LocaleHelper extends common.LocaleHelper {
}
