/*
 * Opens one content item through AppUtils.openContent when its row is clicked. Action 0 uses
 * ContentListAdapter.secondaryContext, and 1 or any other code uses detailActivity. Both are
 * static fields read at click time, so the activity stored there when the click happens is the one
 * used.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import com.pelvavo.khadamatal.models.ContentModel;

public final class ContentItemClickListener implements View.OnClickListener {
   public final int action;
   public final ContentModel model;

   public ContentItemClickListener(ContentModel model, int action) {
      this.action = action;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: {
            Log.d("ContentListAdapterLog", "On RSS_FEEDViewHolder setOnClickListener     ");
            AppUtils.openContent(ContentListAdapter.secondaryContext, this.model);
            return;
         }
         case 1: {
            AppUtils.openContent(ContentListAdapter.detailActivity, this.model);
            return;
         }
         default: {
            AppUtils.openContent(ContentListAdapter.detailActivity, this.model);
            return;
         }
      }
   }
}
