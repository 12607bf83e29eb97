/*
 * Routes clicks on the about screen to one of four outcomes, chosen by the action code fixed at
 * construction. These are opening the privacy screen, composing a support e-mail through a
 * chooser, opening the ad-packages screen, or starting a background table wipe behind a blocking
 * progress dialog. The wipe path stores that dialog in the fragment's progressDialog field, where
 * AboutTaskRunnable later dismisses it on the UI thread.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.AdPackagesActivity;
import com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;

import androidx.appcompat.app.AppCompatActivity;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value,
     * including a negative one, opens the ad-packages screen.
     */
    public final int action;
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                fragment.startActivity(new Intent(fragment.host, PrivacyActivity.class));
            }
            case 1 -> {
                final AppCompatActivity host = fragment.host;
                // Compose an e-mail
                final Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle e-mail; if none
                // can take it, startActivity throws ActivityNotFoundException and a short toast is
                // shown instead.
                intent.setType("message/rfc822");
                intent.putExtra(
                        Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, host.getString(R.string.email_subject));
                intent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.email_text));
                try {
                    host.startActivity(
                            Intent.createChooser(intent, host.getString(R.string.send_email_title)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(host, host.getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> {
                fragment.progressDialog = new ProgressDialog(fragment.host);
                fragment.progressDialog.setMessage(fragment.getText(R.string.unlocking));
                fragment.progressDialog.setIcon(R.mipmap.ic_launcher);
                // The dialog is not cancelable, so the back key cannot remove it; it stays until
                // the UI pass of AboutTaskRunnable dismisses it.
                fragment.progressDialog.setCancelable(false);
                fragment.progressDialog.show();
                // Action 0 clears the tables off the UI thread, then posts action 1 back to the
                // host to close this dialog and show the toast.
                Thread thread = new Thread(new AboutTaskRunnable(fragment, 0));
                thread.start();
            }
            default -> {
                fragment.startActivity(new Intent(fragment.host, AdPackagesActivity.class));
            }
        }
    }

}
