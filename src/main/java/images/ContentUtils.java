package images;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.api.ApiUrls;
import com.bumptech.glide.RequestBuilder;
import com.pelvavo.khadamatal.models.CategoryModel;

// Loads the content server's images into ImageViews (Volley; category icons through the Glide
// request builder) and turns stored image paths into URLs.
public class ContentUtils {

    private static RequestQueue queue;
    // The url each view waits for, so a reused list row shows only its latest image.
    private static final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<>());

    // A full http(s) URL (or an empty value) stays as it is; a stored path gets the content
    // image folder in front.
    public static String buildImageUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return path;
        return ApiUrls.contentImageBaseUrl + path;
    }

    // Fetches url and shows it in view, unless the view was given another url meanwhile.
    public static void loadImage(Context context, ImageView view, String url) {
        if (view == null || url == null || url.isEmpty()) return;
        final String full = buildImageUrl(url);
        wanted.put(view, full);
        ImageRequest request = new ImageRequest(full, bitmap -> {
            if (full.equals(wanted.get(view))) view.setImageBitmap(bitmap);
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, error -> {
            // The placeholder the layout gives stays.
        });
        queue(context).add(request);
    }

    public static void showImage(Context context, ImageView view, String url) {
        if (view != null) view.setVisibility(View.VISIBLE);
        loadImage(context, view, url);
    }

    /** Loads category.category_image (a file name under the server's category folder) into view. */
    public static void loadCategoryImage(Activity activity, ImageView view, CategoryModel category) {
        if (view == null || category == null) return;
        String url = category.category_image;
        if (url == null || url.isEmpty()) return;
        RequestBuilder.fetchInto(url.startsWith("http") ? url : ApiUrls.categoryImageBaseUrl + url, view, false);
    }

    static synchronized RequestQueue queue(Context context) {
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        return queue;
    }
}
