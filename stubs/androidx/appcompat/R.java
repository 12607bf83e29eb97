// Stand-in for AndroidX AppCompat's R: the id of the action bar view (the framework's own id).
package androidx.appcompat;

import android.content.res.Resources;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int action_bar = Resources.getSystem().getIdentifier("action_bar", "id", "android");

        private id() {
        }
    }
}
