package app.adapter;

import android.view.View;
import android.widget.*;

import recycler.BaseViewHolder;

/** Holder of a native-ad slot: the ad is loaded into frameLayout. */
public final class ContainerViewHolder extends BaseViewHolder {
    public FrameLayout frameLayout;

    public ContainerViewHolder(View view) {
        super(view);
    }
}
