/*
 * Unlike the other holders in this package, it fills its three fields in the constructor by
 * resource id, so it is ready to bind as soon as it is built.
 */
package app.adapter;

import com.pelvavo.khadamatal.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a text row (title, icon, category) that finds its own views. */
public final class TypefaceViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;

    public TypefaceViewHolder(View view) {
        super(view);
        // A lookup yields null if the layout lacks that id, and the cast throws if the view has
        // another type.
        titleView = (TextView) view.findViewById(R.id.row_text_title);
        iconView = (ImageView) view.findViewById(R.id.row_icon);
        subtitleView = (TextView) view.findViewById(R.id.row_text_subtitle);
    }
}
