// Stand-in for a merged string helper: withValue(value, prefix) appends the value to the prefix.
package app.popup;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String withValue(int value, String prefix) {
        return prefix + value;
    }
}
