// Stand-in for Glide's RequestBuilder (obfuscated com.bumptech.glide.j_2): A = load(url),
// a = apply(options), B = transition(fade), z = into(ImageView): fetches the image off the main thread.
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

import imaging.ImageOptions;
import transitions.ImageTransition;

public class j_2 {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private ImageOptions options;
    private ImageTransition transition;

    public j_2(Context appContext, l_2 manager, Class<?> resourceClass, Context context) { }

    public j_2 A(String url) { this.url = url; return this; }

    public j_2 a(ImageOptions options) { this.options = options; return this; }

    public j_2 B(ImageTransition transition) { this.transition = transition; return this; }

    public ImageView z(ImageView view) {
        if (options != null && options.centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (url != null && !url.isEmpty()) load(url, view, transition != null);
        return view;
    }

    /** Fetches url on a worker thread and sets the bitmap on the main thread (fading in if asked). */
    static void load(String url, ImageView view, boolean fade) {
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
