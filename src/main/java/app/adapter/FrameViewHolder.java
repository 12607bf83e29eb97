package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a native-ad row: the ad is loaded into frameLayout. */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frameLayout;

    public FrameViewHolder(View view) {
        super(view);
    }
}
