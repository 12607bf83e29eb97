// Stand-in for AppCompat's ContextThemeWrapper: a context with a theme and configuration set on it.
package themes;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ThemedContextWrapper extends ContextWrapper {
    public Resources.Theme overrideTheme;

    public ThemedContextWrapper(Context base) {
        super(base);
    }

    public void applyConfiguration(Configuration configuration) {
    }
}
