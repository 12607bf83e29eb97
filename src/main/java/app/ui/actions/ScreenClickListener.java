package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;
import com.pelvavo.khadamatal.models.ContentEntity;

import app.categories.CategoryFragment;
import app.categories.CategoryListFragment;

/**
 * Click listener of several screens, told apart by kind: 5 reruns the given task (the needle of
 * the tools' sign panel); 8 and 9 open the local search for the type of a category screen's category;
 * 2 opens the ad detail's images full screen, 3 closes the full-screen viewer, 7 opens the content
 * of a related row (the row's tag).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ScreenClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ActivityAdDetail detail = (ActivityAdDetail) owner;
                if (detail.items != null && !detail.items.isEmpty()) {
                    detail.startActivity(new Intent(detail, ActivityFullScreenImage.class)
                            .putExtra("key.EXTRA_POS", 0).putStringArrayListExtra("key.EXTRA_IMGS", detail.items));
                }
                break;
            }
            case 3:
                ((Activity) owner).finish();
                break;
            case 7:
                content.ContentNavigator.openContent(view.getContext(), (ContentEntity) view.getTag());
                break;
            case 5:
                ((Runnable) owner).run();
                break;
            case 8: {
                CategoryFragment fragment = (CategoryFragment) owner;
                openSearch(fragment.activity, fragment.categoryId);
                break;
            }
            case 9: {
                CategoryListFragment fragment = (CategoryListFragment) owner;
                openSearch(fragment.activity, fragment.categoryId);
                break;
            }
            default:
                break;
        }
    }

    static void openSearch(Activity activity, String categoryId) {
        if (activity == null) return;
        // The extra is the category's type id, which both category screens look up and drop.
        String typeId = new app.database.AppDatabaseHelper(activity).categoryDao
                .getValue(categoryId, "category_type_id", "0");
        activity.startActivity(new Intent(activity, ActivitySearchMain.class).putExtra("category_type_id", typeId));
    }
}
