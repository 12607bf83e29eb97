package app.popup;

/** Joins a text, a number and a suffix. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String withSuffix(String text, int number, String suffix) {
        return text + number + suffix;
    }
}
