// Stand-in for AndroidX core's AccessibilityViewCommand: perform(view) carries it out.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
