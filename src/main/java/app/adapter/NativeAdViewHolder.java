package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a native-ad slot: the ad is loaded into frameLayout. */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frameLayout;

    public NativeAdViewHolder(View view) {
        super(view);
    }
}
