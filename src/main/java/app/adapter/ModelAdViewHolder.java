/*
 * Holds the FrameLayout into which mode-1 lists load a native ad on bind and clear it on recycle.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;

public final class ModelAdViewHolder extends RecyclerView.ViewHolder{

   public FrameLayout adContainer;

   public ModelAdViewHolder(View view) {
      super(view);
   }
}
