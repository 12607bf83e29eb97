package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View slots for a gold price row. The constructor looks none up, so the creator must assign them
 * before binding.
 */
public class GoldRateViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView detailText;
    public TextView valueText;
    public TextView subtitleText;
    public ImageView iconImage;
    public ImageView badgeImage;

    public GoldRateViewHolder(View itemView) {
        super(itemView);
    }
}
