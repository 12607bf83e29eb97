package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a row with two images, a title, a subtitle and two texts. */
public final class DualImageViewHolder extends RecyclerView.ViewHolder {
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
