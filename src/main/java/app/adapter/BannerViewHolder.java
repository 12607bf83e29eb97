package app.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a native-ad row of the ad detail's related list: the ad goes into frameLayout. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frameLayout;

    public BannerViewHolder(View view) {
        super(view);
    }
}
