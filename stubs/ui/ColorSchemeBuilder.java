// Stand-in for AndroidX Browser's CustomTabColorSchemeParams.Builder: the two colours a custom tab takes.
package ui;

public class ColorSchemeBuilder {
    public int toolbarColor;
    public int navigationBarColor;
}
