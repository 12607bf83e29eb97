// Stand-in for AndroidX Navigation's NavController under the name o0.A_2: adds nothing; the work is
// in navigation.NavigationController.
package o0;

import android.app.Activity;

import navigation.NavigationController;

public class A_2 extends NavigationController {
    public A_2(Activity host, int containerId) { super(host, containerId); }
}
