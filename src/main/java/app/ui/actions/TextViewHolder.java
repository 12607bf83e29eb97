package app.ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView labelView;
    public final TextView valueView;
    public final TextView detailView;

    /**
     * All three text views are found once here, so binding does not search the layout again.
     */
    public TextViewHolder(View v) {
        super(v);
        this.labelView = v.findViewById(2131362733);
        this.valueView = v.findViewById(2131362731);
        this.detailView = v.findViewById(2131362732);
    }
}
