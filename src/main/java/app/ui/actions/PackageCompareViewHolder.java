/*
 * Holds the title, subtitle and detail text views of one package comparison row, looked up once
 * when the holder is created so that binding can reuse them without further lookups.
 */
package app.ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;

public final class PackageCompareViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    public PackageCompareViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        detailView = view.findViewById(R.id.tv_detail);
    }
}
