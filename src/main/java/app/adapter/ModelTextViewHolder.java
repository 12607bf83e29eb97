package app.adapter;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for mode 1 rows showing a title, an image and a category.
 */
public final class ModelTextViewHolder extends BaseViewHolder{

   public TextView category;

   public ImageView image;

   public TextView title;

   public ModelTextViewHolder(View view) {
      super(view);
   }
}
