package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a bare view with nothing to bind. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
