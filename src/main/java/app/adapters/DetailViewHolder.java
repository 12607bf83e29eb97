/*
 * Holds the views of a detail row. The constructor looks none of them up, so whoever creates it
 * must assign every field before binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbImage;
    public TextView titleText;
    public TextView detailText;
    public TextView valueText;
    public TextView subtitleText;
    public TextView footerText;
    public ImageView iconImage;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }

}
