/*
 * Keeps a mode-1 text row's title, category and image. ContentListAdapter sets these after
 * inflating the row.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ModelTextViewHolder extends RecyclerView.ViewHolder{

   public TextView category;

   public ImageView image;

   public TextView title;

   public ModelTextViewHolder(View view) {
      super(view);
   }
}
