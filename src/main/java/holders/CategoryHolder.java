/*
 * Binds a tile view's icon and title and makes a tap on it open a category screen for the
 * CategoryModel in the view's tag, passing its id, title and color in a Bundle to
 * ContentNavigator.
 */
package holders;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.CategoryModel;

import app.adapters.HomeListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subcategory tile of a category screen (image + title); a tap opens the tagged subcategory.
 */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final HomeListAdapter adapter;
    public final ImageView image;
    public final TextView title;

    public CategoryHolder(HomeListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (ImageView) view.findViewById(R.id.category_icon);
        this.title = (TextView) view.findViewById(R.id.category_title);
        view.setOnClickListener(CategoryHolder::open);
    }

    /** Opens the CategoryModel tagged on a tapped tile in its activity's category screen. */
    public static void open(View view) {
        Object tag = view.getTag();
        android.content.Context context = view.getContext();
        // The view's context may wrap the activity, so wrappers are peeled off until an Activity
        // or a context that is not a wrapper is reached.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // An untagged tile, or a context that is not an activity, opens nothing.
        if (!(tag instanceof CategoryModel) || !(context instanceof android.app.Activity)) return;
        CategoryModel category = (CategoryModel) tag;
        Bundle bundle = new Bundle();
        bundle.putString("id", category.category_id);
        bundle.putString("main_sub_id", "0");
        bundle.putString("category_title", category.category_title);
        // A model without a color gets a fixed default color string.
        bundle.putString("category_color", category.category_color == null ? "#1B8A28" : category.category_color);
        content.ContentNavigator.open((android.app.Activity) context, bundle);
    }
}
