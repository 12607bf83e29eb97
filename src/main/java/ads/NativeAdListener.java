/*
 * An ads-SDK listener tied to one slot frame; only a load failure is handled, so a loaded ad
 * leaves the frame as it was.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Hides a native-ad slot whose ad could not load.
public final class NativeAdListener extends AdListener {

    public final FrameLayout frame;

    public NativeAdListener(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so the empty slot takes no space in its list.
        frame.setVisibility(View.GONE);
    }
}
