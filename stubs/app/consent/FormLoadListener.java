// Stand-in for UMP's consent-form load-failure listener, under the name the form internals use.
package app.consent;

import com.google.android.ump.UserMessagingPlatform;

public interface FormLoadListener extends UserMessagingPlatform.OnConsentFormLoadFailureListener {
}
