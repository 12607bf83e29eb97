// Stand-in for AppCompat's ActionBar under the name databinding.ContentNavigator: adds nothing; the work is in ui.ContentNavigator.
package databinding;

import android.app.Activity;

public class ContentNavigator extends ui.ContentNavigator {
    public ContentNavigator(Activity activity) { super(activity); }
}
