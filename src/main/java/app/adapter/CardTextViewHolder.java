/*
 * Keeps a text row's title, category and image. ContentListAdapter sets them after inflating the
 * row when listType is neither 0 nor 1.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardTextViewHolder extends RecyclerView.ViewHolder{

   public TextView category;

   public ImageView image;

   public TextView title;

   public CardTextViewHolder(View view) {
      super(view);
   }
}
