package loader;

import android.app.Activity;

import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.utils.AppController;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiUrls;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.models.Images;
import com.google.gson.Gson;
import compat.DelegatingHolder;

// Fetches a content item's extra images (get_images) and gives their full URLs (a stored path goes
// under the content image folder) to the screen that asked: kind 14 = ActivityAdDetail.items,
// 15 = ActivityContentDetail.entries (what the full-screen viewer shows).
public class ContentLoader {

    public static void load(Activity activity, String contentId, DelegatingHolder target) {
        String url = ApiUrls.imagesUrl + "?api_key=YOUR_API_KEY&content_id=" + contentId;
        AppController.getInstance().addToRequestQueue(new StringRequest(url, response -> {
            ArrayList<String> urls = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(response);
                Gson mapper = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    Images image = mapper.fromJson(array.getJSONObject(i).toString(), Images.class);
                    if (image.image_path != null && !image.image_path.isEmpty()) {
                        urls.add(images.ContentUtils.buildImageUrl(image.image_path));
                    }
                }
            } catch (Exception ignored) {
                // An unreadable answer leaves the screen without extra images.
            }
            deliver(target, urls);
        }, error -> {
        }));
    }

    @SuppressWarnings("unchecked")
    static void deliver(DelegatingHolder target, ArrayList<String> urls) {
        if (target.kind == 14) {
            ActivityAdDetail detail = (ActivityAdDetail) target.delegate;
            detail.items.clear();
            detail.items.addAll(urls);
        } else {
            ActivityContentDetail detail = (ActivityContentDetail) target.delegate;
            detail.entries.clear();
            detail.entries.addAll(urls);
        }
    }
}
