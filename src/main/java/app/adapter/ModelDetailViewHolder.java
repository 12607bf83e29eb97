/*
 * Keeps a mode-1 detail row's title, subtitle, update-time text and two images. ContentListAdapter
 * sets them after inflating the row and fills them on each bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ModelDetailViewHolder extends RecyclerView.ViewHolder{

   public TextView title;

   public TextView subtitle;

   public TextView updateDate;

   public ImageView image;

   public ImageView thumbnail;

   public ModelDetailViewHolder(View view) {
      super(view);
   }
}
