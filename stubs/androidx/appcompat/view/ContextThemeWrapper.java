// Stand-in for AppCompat's ContextThemeWrapper: a context with a theme (mTheme) and an override
// configuration set on it.
package androidx.appcompat.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ContextThemeWrapper extends ContextWrapper {
    public Resources.Theme mTheme;

    public ContextThemeWrapper(Context base) {
        super(base);
    }

    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    }
}
