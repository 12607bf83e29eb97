// Stand-in for AndroidX's DialogFragment: a fragment holding a dialog; dismissInternal() closes the
// dialog and removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.app.FragmentTransaction;

public class DialogFragment extends Fragment {
    public Dialog mDialog;

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDialog != null && !fromOnDismiss) mDialog.dismiss();
        android.app.Fragment f = frameworkFragment();
        if (f == null || f.getFragmentManager() == null) return;
        FragmentTransaction tx = f.getFragmentManager().beginTransaction().remove(f);
        if (allowStateLoss) tx.commitAllowingStateLoss();
        else tx.commit();
    }
}
