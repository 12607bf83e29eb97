/*
 * Dispatches taps on the More screen by a fixed action code. Code 0 navigates to the home
 * destination, while 1 to 3 and 7 open the settings, activation history, package comparison and
 * privacy screens. Codes 4 and 5 share the app or open its home link, and 6 reuses the privacy
 * screen to show a bundled licenses page. Any other code compares the installed version code with
 * latestVersionCode on the application object. When the latter is newer it shows an update dialog
 * whose button is handled by MoreDialogClickListener; otherwise it toasts the installed version
 * name.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity;
import com.pelvavo.khadamatal.activities.ActMain.SettingsActivity;
import com.pelvavo.khadamatal.activities.ActShow.ActivationHistoryActivity;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;
import com.pelvavo.khadamatal.fragments.Main.MoreFragment;
import com.pelvavo.khadamatal.utils.AppController;

import app.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController.AlertParams;

public final class MoreClickListener implements View.OnClickListener {

    public final int action;
    public final MoreFragment fragment;

    public MoreClickListener(MoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment frmt = this.fragment;
        switch (action) {
            case 0 -> {
                try {
                    // Any navigation failure is caught and turned into an error toast, so the
                    // click never crashes on a missing destination or controller.
                    NavController.of(frmt.getContext()).navigate(R.id.homeIcon, null);
                } catch (Exception ignored) {
                    Toast.makeText(frmt.activity, R.string.error_clear, Toast.LENGTH_SHORT).show();
                }
            }
            case 1 -> frmt.startActivity(new Intent(frmt.activity, SettingsActivity.class));
            case 2 -> frmt.startActivity(new Intent(frmt.activity, ActivationHistoryActivity.class));
            case 3 -> frmt.startActivity(new Intent(frmt.activity, PackageCompareActivity.class));
            case 4 -> AppUtils.shareApp(frmt.activity);
            case 5 -> AppUtils.openHomeUrl(frmt.activity);
            case 6 -> {
                final Intent intent = new Intent(frmt.activity, PrivacyActivity.class);
                // These two extras tell PrivacyActivity which asset page to load and which header
                // text to show; case 7 starts the same screen without them.
                intent.putExtra("asset_file", "licenses.html");
                intent.putExtra("header_title", frmt.getText(R.string.action_licenses));
                frmt.startActivity(intent);
            }
            case 7 -> frmt.startActivity(new Intent(frmt.activity, PrivacyActivity.class));
            default -> {
                // Stays 0 if the application is not an AppController or the read throws, and 0
                // disables the update prompt because the check below needs a positive value.
                int pendingCount = 0;
                try {
                    final AppController application = (AppController) frmt.activity.getApplication();
                    pendingCount = application.latestVersionCode;
                } catch (Exception ignored) {
                }
                // These preset values are kept when the package lookup throws NameNotFoundException.
                int currentVersionCode = 12;
                String versionName = "1.0.11";
                try {
                    PackageManager pm = frmt.activity.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(frmt.activity.getPackageName(), 0);
                    currentVersionCode = packageInfo.versionCode;
                    versionName = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException exp) {
                }
                // Example: latestVersionCode 14 with installed code 12 shows the dialog, while 12
                // against 12, or a pendingCount of 0, shows the version toast instead.
                if (pendingCount > 0 && currentVersionCode < pendingCount) {
                    // Build the update dialog
                    final AlertDialog.Builder builder = new AlertDialog.Builder(frmt.activity);
                    // Title, message and the positive button are written straight into the
                    // builder's params, with strings resolved through the params' own context.
                    final AlertParams params = (AlertParams) builder.params;
                    params.title = params.context.getText(R.string.action_notice);
                    params.message = params.context.getText(R.string.update_message);
                    // Action 0 of MoreDialogClickListener is bound to the Update button, and no
                    // negative button is set.
                    final MoreDialogClickListener listener = new MoreDialogClickListener(0, frmt);
                    params.positiveButtonText = params.context.getText(R.string.action_update);
                    params.positiveButtonListener = listener;
                    builder.apply();
                    builder.create().show();
                } else {
                    // The toast fills app_version with the installed version name read above.
                    final String version = frmt.getResources().getString(R.string.app_version, versionName);
                    Toast.makeText(frmt.activity, version, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
