package app.adapter;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holder for detail-mode ad slots. adContainer receives the native ad.
 */
public final class CardAdViewHolder extends BaseViewHolder{

   public FrameLayout adContainer;

   public CardAdViewHolder(View view) {
      super(view);
   }
}
