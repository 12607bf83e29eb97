/*
 * Holds a single ImageView field for a RecyclerView row; the constructor leaves it null.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class SliderViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public SliderViewHolder(View view) {
        super(view);
    }
}
