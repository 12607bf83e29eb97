package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a row with a title, a subtitle and three action buttons. */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
