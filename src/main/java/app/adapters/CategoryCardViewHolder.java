package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields start null and are filled by CategoryAdapter.onCreateViewHolder right after construction.
 */
public final class CategoryCardViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView subtitle;
    public TextView title;
    public View card;
    public View overlay;

    public CategoryCardViewHolder(View view) {
        super(view);
    }
}
