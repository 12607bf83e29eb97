/*
 * Holds a search-history row's text and its clickable container. HomeListAdapter assigns both
 * after construction, before binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView text;
    public LinearLayout row;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
    }

}
