package app.adapter;

import android.view.View;
import android.widget.*;

import recycler.BaseViewHolder;

/** Holder of a native-ad row: the ad is loaded into frameLayout. */
public final class FrameViewHolder extends BaseViewHolder {
    public FrameLayout frameLayout;

    public FrameViewHolder(View view) {
        super(view);
    }
}
