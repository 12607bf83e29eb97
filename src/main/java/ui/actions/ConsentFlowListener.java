/*
 * One listener for three User Messaging Platform callbacks: a consent info update failure, a form
 * load failure and a form load success. Both failure paths log the error and go straight to
 * initMobileAds. On success the form is stored on HomeBottom. It is shown only when the consent
 * status is 2 (ConsentStatus.REQUIRED) and the activity is still alive, and
 * ConsentDismissedListener starts ads once the form closes. Every path therefore ends in
 * initMobileAds.
 */
package ui.actions;

import android.util.Log;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import compat.DelegatingHolder;

public final class ConsentFlowListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final HomeBottom home;

    public ConsentFlowListener(HomeBottom homeBottom) {
        this.home = homeBottom;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        DelegatingHolder preferences = HomeBottom.preferences;
        this.home.getClass();
        Log.e("HomeBottomActlog", "Failed to load consent form: " + formError.getMessage());
        this.home.initMobileAds();
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        HomeBottom homeBottom = this.home;
        homeBottom.consentForm = consentForm;
        if (UserMessagingPlatform.getConsentInformation(homeBottom).getConsentStatus() != 2) {
            this.home.initMobileAds();
            return;
        }
        HomeBottom currentHome = this.home;
        // The form is not shown on a finishing or destroyed activity; ads still start in that
        // case.
        if (currentHome.consentForm == null || currentHome.isFinishing() || this.home.isDestroyed()) {
            this.home.initMobileAds();
        } else {
            this.home.consentForm.show(this.home, new ConsentDismissedListener(this.home));
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        DelegatingHolder preferences = HomeBottom.preferences;
        this.home.getClass();
        Log.e("HomeBottomActlog", "Failed to update consent info: " + formError.getMessage());
        this.home.initMobileAds();
    }
}
