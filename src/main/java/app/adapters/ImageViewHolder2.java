package app.adapters;

import B0.m0_2;

import android.view.View;
import android.widget.ImageView;

/**
 * The image field starts null; whoever builds this holder must set it.
 */
public final class ImageViewHolder2 extends m0_2 {

    public ImageView image;

    public ImageViewHolder2(View view) {
        super(view);
    }
}
