// Stand-in for UMP's ConsentInformation: consent is not required (status 1), there is no form to
// show and ads may be requested; an update succeeds at once and keeps its parameters in
// lastParameters.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public ConsentRequestParameters lastParameters;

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
        return 1;
    }

    /** No form: consent is not required here. */
    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }
}
