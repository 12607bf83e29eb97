/*
 * Holds a preview image and its remove button. HomeListAdapter assigns both after construction.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public View button;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
