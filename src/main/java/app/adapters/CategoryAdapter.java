/*
 * Renders a list of CategoryModel entries as cards. onCreateViewHolder inflates item_cat3, looks
 * up the card, overlay, icon and both text views once, and gives the subtitle the app typeface;
 * onBindViewHolder then fills those views for each position. Binding also styles MaterialCardView
 * cards with a background colour, a stroke colour and a one-density-pixel stroke. It slides in
 * rows not shown before and attaches a ClickHandler that carries the adapter, the code 5 and the
 * bound model. lastAnimatedPosition is the state shared across binds that decides which rows
 * animate.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import app.categories.ContentResponseListener;
import app.ui.actions.ClickHandler;
import app.util.AppUtils;
import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.CategoryModel;
import images.ContentUtils;
import android.view.LayoutInflater;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Binds CategoryModel rows; items and context must be set before any adapter callback runs.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public AppCompatActivity context;
    /**
     * Furthest position animated so far. Because an int field starts at 0, the row at position 0
     * is not animated unless this field is changed from outside.
     */
    public int lastAnimatedPosition;
    public ContentResponseListener selection;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryCardViewHolder holder = (CategoryCardViewHolder) viewHolder;
        ArrayList items = this.items;
        // The row's model is stored as the item view's tag, so code holding only the view can
        // reach the CategoryModel bound to it.
        viewHolder.itemView.setTag(items.get(position));
        CategoryModel categoryModel = (CategoryModel) items.get(position);
        // The title view shows category_id and the subtitle shows category_title, matching the
        // view ids wired in onCreateViewHolder.
        holder.title.setText(categoryModel.category_id);

        // Load the category image
        ContentUtils.loadCategoryImage(this.context, holder.icon, categoryModel);
        holder.subtitle.setText(categoryModel.category_title);

        View view = holder.card;
        if (view instanceof MaterialCardView) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            materialCardView.setCardBackgroundColor(this.context.getResources().getColor(R.color
                    .colorBackground));
            materialCardView.setStrokeColor(this.context.getResources().getColor(R.color.colorShadow));
            // The stroke width is 1dp converted to pixels and truncated by the int cast; a density
            // of 2.75 gives 2.75, which becomes a 2-pixel stroke.
            materialCardView.setStrokeWidth((int) (this.context.getResources()
                    .getDisplayMetrics().density * 1.0f));
        }
        int lastPosition = this.lastAnimatedPosition;
        View overlay = holder.overlay;
        // Animate only items beyond the furthest position shown so far
        if (position > lastPosition) {
            overlay.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_in_left));
            // Recording the position stops later binds of this or any earlier row from animating
            // again; after rows 0 to 7 have been bound, scrolling back and rebinding row 3 skips
            // the animation.
            this.lastAnimatedPosition = position;
        }
        // A new handler is built on every bind, so a recycled holder's overlay always carries the
        // model it currently shows rather than an earlier one.
        overlay.setOnClickListener(new ClickHandler(this, 5, categoryModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder is fully wired here, because onBindViewHolder assumes the card, the overlay and
        // both text views are set.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cat3, viewGroup, false);
        CategoryCardViewHolder viewHolder = new CategoryCardViewHolder(itemView);

        viewHolder.title = itemView.findViewById(R.id.category_id);
        viewHolder.subtitle = itemView.findViewById(R.id.category_title);
        viewHolder.icon = itemView.findViewById(R.id.category_icon);
        TextView tvSubtitle = viewHolder.subtitle;
        AppCompatActivity context = this.context;
        Typeface typeface = AppUtils.loadAppTypeface(context);
        tvSubtitle.setTypeface(typeface);

        viewHolder.card = itemView.findViewById(R.id.card_item);
        viewHolder.overlay = itemView.findViewById(R.id.click_overlay);
        return viewHolder;
    }
}
