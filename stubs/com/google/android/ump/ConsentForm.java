// Stand-in for UMP's ConsentForm: show reports dismissed (no error) at once and counts the
// showings in showCount.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    public int showCount;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        showCount++;
        listener.onConsentFormDismissed(null);
    }
}
