package app.text;

// A StringBuilder started with a text; app.builder.StringBuilders is the same class.
public class StringBuilders {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
