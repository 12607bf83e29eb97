package app.adapter;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holder for mode 1 ad slots. adContainer receives the native ad.
 */
public final class ModelAdViewHolder extends BaseViewHolder{

   public FrameLayout adContainer;

   public ModelAdViewHolder(View view) {
      super(view);
   }
}
