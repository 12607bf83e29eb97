package app.adapters;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * The image field starts null; whoever builds this holder must set it.
 */
public final class ImageViewHolder2 extends BaseViewHolder {

    public ImageView image;

    public ImageViewHolder2(View view) {
        super(view);
    }
}
