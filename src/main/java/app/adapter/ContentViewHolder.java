package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a content list row (title, subtitle, icon). */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public ContentViewHolder(View view) {
        super(view);
    }
}
