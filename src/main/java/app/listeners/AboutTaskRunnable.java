/*
 * Performs both halves of the about screen's data wipe. Action 0 runs on a worker thread, clears
 * every database table and posts a new instance with action 1 to the host's UI thread. That second
 * pass dismisses the shared progress dialog and shows a success toast.
 */
package app.listeners;

import android.widget.Toast;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;

// Task runnable thread:
public final class AboutTaskRunnable implements Runnable {

    public final int action;
    public final AboutFragment fragment;

    public AboutTaskRunnable(AboutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                final AboutFragment frag = this.fragment;
                // Any exception from clearAllTables is swallowed, so the UI pass below still runs
                // and the same success toast appears.
                try {
                    if (frag.dbHelper != null) {
                        frag.dbHelper.clearAllTables();
                    }
                } catch (Exception ignored) {
                }
                // The UI pass is posted only while the fragment is attached and has a host,
                // because the toast and the dialog need a live activity.
                if (frag.host != null && frag.isAdded()) {
                    frag.host.runOnUiThread(new AboutTaskRunnable(frag, 1));
                }
            }
            default -> {
                // Dismiss dialog
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                Toast.makeText(
                        fragment.host, fragment.getText(R.string.subscribe_msg_success), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

}
