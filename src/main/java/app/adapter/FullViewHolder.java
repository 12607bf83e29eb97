/*
 * Slot holder for the fullest service row. The constructor only stores the view, so each field
 * stays null until the code that creates the holder assigns it from the layout.
 */
package app.adapter;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of the full service row: texts, three buttons, icons and sections. */
public final class FullViewHolder extends RecyclerView.ViewHolder {
    /**
     * None of these fields are final. Binding a row before they are assigned would dereference
     * null.
     */
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView priceView;
    public TextView authorView;
    public TextView ratingView;
    public TextView descriptionView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public ImageView thumbView;
    public ImageView imageView;
    public ImageView playIconView;
    public ImageView moreIconView;
    public ImageView favoriteIconView;
    public ImageView shareIconView;
    public ImageButton menuButton;
    public LinearLayout actionsLayout;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public LinearLayout contentLayout;

    public FullViewHolder(View view) {
        super(view);
    }
}
