package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a result row (title, image, category path, views count). */
public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public TextView subtitleView;
    public TextView dateView;

    public ResultViewHolder(View view) {
        super(view);
    }
}
