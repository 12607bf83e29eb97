package app.adapter;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for detail-mode type 6 rows. updateDate shows the relative update time.
 */
public final class CardDetailViewHolder extends BaseViewHolder{

   public TextView title;

   public TextView subtitle;

   public TextView updateDate;

   public ImageView image;

   public ImageView thumbnail;

   public CardDetailViewHolder(View view) {
      super(view);
   }
}
