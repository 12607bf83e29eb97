// Stand-in for AppCompat's ActionBar under the name app.navigation.ContentNavigator: adds nothing; the work is in ui.ContentNavigator.
package app.navigation;

import android.app.Activity;

public class ContentNavigator extends databinding.ContentNavigator {
    public ContentNavigator(Activity activity) { super(activity); }
}
