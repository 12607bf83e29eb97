/*
 * Click handler shared by content rows. The viewType given at construction picks which adapter's
 * static context opens the content and how the row's tag is read. Types 1 and 2 hand a
 * ContentEntity to ContentNavigator.showContent; every type above 2 logs and hands a ContentModel
 * to AppUtils.openContent.
 */
package ui.actions;

import android.util.Log;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.ContentModel;

import app.adapter.ContentListAdapter;
import app.adapters.ContentAdapter;
import app.util.AppUtils;
import compat.DelegatingHolder;
import content.ContentNavigator;

/**
 * viewType picks the static context and the expected tag type; a mismatched tag throws
 * ClassCastException.
 */
public final class ContentRowClickListener implements View.OnClickListener {
    public final int viewType;

    public ContentRowClickListener(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final void onClick(View view) {
        // The type is final, so a listener always takes the same branch; only the clicked view's
        // tag differs from one click to the next.
        switch (this.viewType) {
            case 0:
                DelegatingHolder preferences = HomeBottom.preferences;
                break;
            case 1:
                // Types 1 and 2 expect a ContentEntity tag.
                ContentNavigator.showContent(ContentAdapter.context, (ContentEntity) view.getTag());
                break;
            case 2:
                ContentNavigator.showContent(ContentListAdapter.primaryContext, (ContentEntity) view.getTag());
                break;
            // Any type above 2 expects a ContentModel tag.
            default:
                Log.d("ContentListAdapterLog", "On MainListViewHolder setOnClickListener     ");
                AppUtils.openContent(ContentListAdapter.secondaryContext, (ContentModel) view.getTag());
                break;
        }
    }
}
