package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

/**
 * The image field starts null; whoever builds this holder must set it.
 */
public final class ImageViewHolder2 extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageViewHolder2(View view) {
        super(view);
    }
}
