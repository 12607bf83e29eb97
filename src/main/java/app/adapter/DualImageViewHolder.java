package app.adapter;

import android.view.View;
import android.widget.*;

import recycler.BaseViewHolder;

/** Holder of a row with two images, a title, a subtitle and two texts. */
public final class DualImageViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView priceView;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public TextView subtitleView;

    public DualImageViewHolder(View view) {
        super(view);
    }
}
