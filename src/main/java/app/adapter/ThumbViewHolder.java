package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a thumbnail row (title, icon, subtitle). */
public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
