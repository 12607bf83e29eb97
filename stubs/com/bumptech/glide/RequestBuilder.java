// Stand-in for Glide's RequestBuilder: load(url), apply(options), transition(fade), into(ImageView)
// fetches the image off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image request builder that takes only centerCrop from the options. Unlike Glide, it does no
 * caching and never cancels an earlier load into the same ImageView, so two loads into one view
 * can finish in either order.
 */
public class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private RequestOptions options;
    private DrawableTransitionOptions transition;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) { }

    public RequestBuilder load(String url) { this.url = url; return this; }

    public RequestBuilder apply(RequestOptions options) { this.options = options; return this; }

    public RequestBuilder transition(DrawableTransitionOptions transition) { this.transition = transition; return this; }

    public ImageView into(ImageView view) {
        if (options != null && options.centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (url != null && !url.isEmpty()) fetchInto(url, view, transition != null);
        return view;
    }

    /** Fetches url on a worker thread and sets the bitmap on the main thread (fading in if asked). */
    public static void fetchInto(String url, ImageView view, boolean fade) {
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    c.disconnect();
                }
            } catch (Exception ignored) {
                // the placeholder stays
            }
            if (bitmap != null) {
                Bitmap b = bitmap;
                MAIN.post(() -> {
                    view.setImageBitmap(b);
                    if (fade) {
                        view.setAlpha(0f);
                        view.animate().alpha(1f).setDuration(300).start();
                    }
                });
            }
        });
    }
}
