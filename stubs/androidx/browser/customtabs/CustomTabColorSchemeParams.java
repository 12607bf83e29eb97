// Stand-in for AndroidX Browser's CustomTabColorSchemeParams: its Builder holds the two colours a custom
// tab takes.
package androidx.browser.customtabs;

public final class CustomTabColorSchemeParams {
    private CustomTabColorSchemeParams() {
    }

    public static final class Builder {
        public int mToolbarColor;
        public int mNavigationBarColor;
    }
}
