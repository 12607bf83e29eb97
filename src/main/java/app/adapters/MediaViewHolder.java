package app.adapters;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * Both fields stay unset here; HomeListAdapter.onCreateViewHolder assigns them right after
 * construction.
 */
public class MediaViewHolder extends BaseViewHolder {
    public ImageView image;
    public View button;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
