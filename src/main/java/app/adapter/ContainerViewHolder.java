package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a native-ad slot: the ad is loaded into frameLayout. */
public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frameLayout;

    public ContainerViewHolder(View view) {
        super(view);
    }
}
