package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a related-content row of the ad detail: title, icon and category subtitle. */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;

    public ArticleViewHolder(View view) {
        super(view);
    }
}
