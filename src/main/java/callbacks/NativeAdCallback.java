package callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.pelvavo.khadamatal.R;

import ads.AdsManager;
import androidx.appcompat.app.AppCompatActivity;

// A native ad loaded for a list slot (kind 6): kept in the slot's frame (tag) and shown there as a
// view filled from the ad's fields, or dropped when the screen is already closing.
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {

    public final AdsManager manager;
    public final AppCompatActivity activity;
    public final FrameLayout frame;
    public final int kind;

    public NativeAdCallback(AdsManager manager, AppCompatActivity activity, FrameLayout frame, int kind) {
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
        View view = LayoutInflater.from(activity).inflate(R.layout.native_ad_view, frame, false);
        ((TextView) view.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) view.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        frame.addView(view);
        frame.setVisibility(View.VISIBLE);
    }
}
