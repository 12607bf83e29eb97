// Stand-in for AndroidX's FragmentManagerImpl: the concrete g0.L; enqueueAction is v().
package g0;

import android.app.Activity;

public class FragmentManagerImpl extends L {
    public FragmentManagerImpl(Activity activity) { super(activity); }

    public void enqueueAction(BackStackOp op, boolean allowStateLoss) { v(op, allowStateLoss); }
}
