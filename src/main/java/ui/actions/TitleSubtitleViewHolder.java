package ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

/**
 * Looks up title and subtitle once per holder; a missing id gives null.
 */
public final class TitleSubtitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitle;
    public final TextView title;

    public TitleSubtitleViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131362411);
        this.subtitle = (TextView) view.findViewById(2131362409);
    }
}
