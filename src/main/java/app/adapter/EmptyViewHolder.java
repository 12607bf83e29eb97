package app.adapter;

import android.view.View;

import recycler.BaseViewHolder;

/** Holder of a bare view with nothing to bind. */
public final class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
