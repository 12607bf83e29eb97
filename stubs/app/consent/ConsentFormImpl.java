// Stand-in for UMP's internal consent form: its load state and the handler of consent:// URLs.
package app.consent;

import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormImpl {
    public final LoadState loadState = new LoadState();

    public void handleConsentUrl(String url) {
    }

    // The listener waiting for the form to load; handed out once.
    public static class LoadState {
        public final AtomicReference<OnConsentFormLoadFailureListener> loadListenerRef = new AtomicReference<>();
    }
}
