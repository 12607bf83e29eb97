// Stand-in for UMP's ConsentInformation: consent is not required (status 1, settable in
// consentStatus), so there is no form to show; ads may be requested; an update succeeds at once and
// keeps its parameters in lastParameters.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public ConsentRequestParameters lastParameters;
    public int consentStatus = 1;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        lastParameters = parameters;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int getConsentStatus() {
        return consentStatus;
    }

    /** A form exists unless consent is not required. */
    public boolean isConsentFormAvailable() {
        return consentStatus != 1;
    }

    public boolean canRequestAds() {
        return true;
    }
}
