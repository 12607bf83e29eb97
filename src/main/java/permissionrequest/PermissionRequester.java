package permissionrequest;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import app.api.UssdHelper;
import app.api.UssdRequest;
import androidx.appcompat.app.AppCompatActivity;
import compat.DelegatingHolder;

// Asks the user for permissions. The answer to the USSD request (code 47201) continues the request
// UssdHelper parked: it runs when CALL_PHONE was granted and fails over to the dialer otherwise.
// Other codes reach the activity's own onRequestPermissionsResult.
public class PermissionRequester {

    public static final int USSD_CODE = 47201;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (requestCode != USSD_CODE) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        ResultFragment fragment = new ResultFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "ussd-permission").commitNow();
        fragment.requestPermissions(permissions, requestCode);
    }

    // Continues (or fails) the parked USSD request; called with the user's answer.
    public static void onUssdPermissionResult(AppCompatActivity activity, boolean granted) {
        DelegatingHolder pending = UssdHelper.pendingPermission;
        UssdHelper.pendingPermission = null;
        if (pending == null || !(pending.delegate instanceof UssdRequest) || activity.isFinishing()) return;
        UssdRequest request = (UssdRequest) pending.delegate;
        if (granted) UssdHelper.sendUssd(activity, request);
        else UssdHelper.handleFailure(activity, request, true);
    }

    // Headless fragment that receives the answer for its activity.
    public static class ResultFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            boolean granted = results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED;
            Activity activity = getActivity();
            if (activity != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (activity instanceof AppCompatActivity) onUssdPermissionResult((AppCompatActivity) activity, granted);
            }
        }
    }
}
