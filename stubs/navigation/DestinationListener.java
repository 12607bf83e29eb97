// Stand-in for AndroidX Navigation's NavController.OnDestinationChangedListener.
package navigation;

import android.os.Bundle;

public interface DestinationListener {
    void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments);
}
