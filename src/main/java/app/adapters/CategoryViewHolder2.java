package app.adapters;

import B0.m0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields start null and are filled by CategoryAdapter.f right after construction.
 */
public final class CategoryViewHolder2 extends m0_2 {

    public ImageView icon;
    public TextView subtitle;
    public TextView title;
    public View card;
    public View overlay;

    public CategoryViewHolder2(View view) {
        super(view);
    }
}
