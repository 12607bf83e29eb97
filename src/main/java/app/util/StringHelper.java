package app.util;

// String joins the app builds its URLs and texts with. The other StringHelper names are empty
// subclasses.
public class StringHelper {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String combine(String a, String b) {
        return a + b;
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String format(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    // value, or def when value is null.
    public static String orDefault(String def, String value) {
        return value == null ? def : value;
    }
}
