// Stand-in for AndroidX's FragmentHostCallback: mContext is the host context, mFragmentManager its
// fragment manager.
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final Context mContext;
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(Context context, FragmentManager manager) {
        this.mContext = context;
        this.mFragmentManager = manager;
    }
}
