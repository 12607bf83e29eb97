/*
 * Wraps one tile view and looks up its id, icon and title views once, so the adapter can fill them
 * on each bind. Taps go to the static open method of holders.CategoryHolder, a different class
 * with the same simple name.
 */
package categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;

import app.ui.actions.MultiTypeAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** Category tile of the home screen's categories row (id, icon, title); a tap opens the category. */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView categoryIdText;
    public final ImageView iconImage;
    public final TextView titleText;

    public CategoryHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when the layout lacks the id, so every field relies on the
        // inflated tile layout holding all three views.
        this.categoryIdText = (TextView) view.findViewById(R.id.category_id);
        this.iconImage = (ImageView) view.findViewById(R.id.category_icon);
        this.titleText = (TextView) view.findViewById(R.id.category_title);
        view.setOnClickListener(holders.CategoryHolder::open);
    }
}
