// Stand-in for AndroidX's DialogFragment: a fragment holding a dialog; dismiss() closes the dialog and
// removes the fragment.
package dialogs;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;

import base.BaseFragment;

public class DialogHostFragment extends BaseFragment {
    public Dialog dialog;

    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null && !fromOnDismiss) dialog.dismiss();
        Fragment f = frameworkFragment();
        if (f == null || f.getFragmentManager() == null) return;
        FragmentTransaction tx = f.getFragmentManager().beginTransaction().remove(f);
        if (allowStateLoss) tx.commitAllowingStateLoss();
        else tx.commit();
    }
}
