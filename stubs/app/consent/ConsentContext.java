// Stand-in for UMP's internal application-context wrapper that the consent WebView is built on.
package app.consent;

import android.content.Context;
import android.content.ContextWrapper;

public class ConsentContext extends ContextWrapper {
    public ConsentContext(Context base) {
        super(base);
    }
}
