// Stand-in for AppCompat's ActionBar under the name navigation.ContentNavigator: adds nothing; the work is in ui.ContentNavigator.
package navigation;

import android.app.Activity;

public class ContentNavigator extends app.navigation.ContentNavigator {
    public ContentNavigator(Activity activity) { super(activity); }
}
