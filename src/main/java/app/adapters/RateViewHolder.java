/*
 * Holds the views of a currency rate row, including separate buy and sell containers with their
 * texts. The constructor looks none of them up, so the creator must assign each field before
 * binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView flagImage;
    public TextView cityText;
    public TextView nameText;
    public ImageView badgeImage;
    public LinearLayout buyRow;
    public TextView buyText;
    public LinearLayout sellRow;
    public TextView sellText;
    public ImageView shareImage;
    public ImageView arrowImage;

    public RateViewHolder(View itemView) {
        super(itemView);
    }

}
