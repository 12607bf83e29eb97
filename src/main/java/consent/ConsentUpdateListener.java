package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import ui.actions.ConsentFlowListener;

/**
 * Consent information updated (kind 4, the home screen): loads the consent form when one is
 * available (ConsentFlowListener shows it if required), else starts the ads.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final HomeBottom home;
    public final int kind;
    public final ConsentInformation info;

    public ConsentUpdateListener(HomeBottom home, int kind, ConsentInformation info) {
        this.home = home;
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (info.isConsentFormAvailable()) {
            ConsentFlowListener flow = new ConsentFlowListener(home);
            UserMessagingPlatform.loadConsentForm(home, flow, flow);
        } else {
            home.initMobileAds();
        }
    }
}
