package app.builder;

// Same builder helper as app.text.StringBuilders, under the name ShowClickListener imports.
public class StringBuilders extends app.text.StringBuilders {
}
