package app.adapter;

import android.view.View;
import android.widget.*;

import recycler.BaseViewHolder;

/** Holder of a thumbnail row (title, icon, subtitle). */
public final class ThumbViewHolder extends BaseViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
