// The app's helper class (com.bumptech.glide.d_2). As an instance it is an animator listener base
// (no-ops to override). Its statics: e loads a category's image from the server's category image
// folder into an ImageView off the main thread, s finds the activity's navigation controller, v loads
// a drawable, n wraps an error as a failed Kotlin result.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.api.ApiUrls;
import com.pelvavo.khadamatal.models.CategoryModel;
import androidx.navigation.NavController;
import androidx.core.view.ViewPropertyAnimatorListener;

public class d_2 implements ViewPropertyAnimatorListener {
    public d_2() { }

    @Override public void onAnimationEnd() { }
    @Override public void onAnimationCancel() { }
    @Override public void onAnimationStart() { }

    /** Loads category.category_image (a file name under the server's category folder) into view. */
    public static void e(Activity activity, ImageView view, CategoryModel category) {
        if (view == null || category == null) return;
        String url = category.category_image;
        if (url == null || url.isEmpty()) return;
        RequestBuilder.fetchInto(url.startsWith("http") ? url : ApiUrls.categoryImageBaseUrl + url, view, false);
    }

    public static NavController s(Context context) { return NavController.of(context); }

    public static Drawable v(Context context, int id) { return context.getDrawable(id); }

    public static Object n(Throwable error) { return kotlin.ResultKt.createFailure(error); }
}
