package callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdsManager;
import host.HostActivity;

// A native ad loaded for a list slot (kind 6): kept in the slot's frame (tag) and shown, or
// dropped when the screen is already closing.
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {

    public final AdsManager manager;
    public final HostActivity activity;
    public final FrameLayout frame;
    public final int kind;

    public NativeAdCallback(AdsManager manager, HostActivity activity, FrameLayout frame, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        AdsManager.clearNativeAd(frame);
        frame.setTag(ad);
        frame.setVisibility(View.VISIBLE);
    }
}
