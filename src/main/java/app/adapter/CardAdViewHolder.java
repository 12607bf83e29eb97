/*
 * Holds the FrameLayout that ContentListAdapter fills with a native ad when listType is neither 0
 * nor 1.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;

public final class CardAdViewHolder extends RecyclerView.ViewHolder{

   public FrameLayout adContainer;

   public CardAdViewHolder(View view) {
      super(view);
   }
}
