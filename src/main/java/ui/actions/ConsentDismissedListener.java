/*
 * Runs when the consent form closes. It logs any form error, sets the ShowPrivacy16 preference to
 * true if it was false, and then starts mobile ads whether or not an error was reported.
 */
package ui.actions;

import android.content.SharedPreferences;
import android.util.Log;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import compat.DelegatingHolder;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final HomeBottom home;

    public ConsentDismissedListener(HomeBottom homeBottom) {
        this.home = homeBottom;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        DelegatingHolder preferences = HomeBottom.preferences;
        this.home.getClass();
        if (formError != null) {
            Log.e("HomeBottomActlog", "Form error: " + formError.getMessage());
        }
        // Reads through the delegate cast to SharedPreferences; with the default of true, a
        // missing key skips the write.
        if (!((SharedPreferences) HomeBottom.preferences.delegate).getBoolean("ShowPrivacy16", true)) {
            HomeBottom.preferences.getClass();
            DelegatingHolder.editor.putBoolean("ShowPrivacy16", true);
            // commit saves synchronously, unlike the apply used in DialogDismissClickListener.
            DelegatingHolder.editor.commit();
        }
        this.home.initMobileAds();
    }
}
