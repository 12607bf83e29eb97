// Stand-in for an obfuscated R8-merged class (com.bumptech.glide.d_2). As an instance it is an
// animator listener base (a end, b cancel, c start; no-ops to override). Its statics: e loads a
// category's image from the server's category image folder into an ImageView off the main thread,
// s finds the activity's navigation controller, v loads a drawable, n wraps an error as a failed
// Kotlin result.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import navigation.NavigationController;
import viewcompat.AnimationCallback;

public class d_2 implements AnimationCallback {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public d_2() { }

    @Override public void a() { }
    @Override public void b() { }
    @Override public void c() { }

    /**
     * Loads category.category_image (a file name under the server's category folder) into view.
     * Stubs compile before the app's classes, so the model field and ApiUrls are read by name.
     */
    public static void e(Activity activity, ImageView view, Object category) {
        if (view == null || category == null) return;
        String url;
        try {
            Object image = category.getClass().getField("category_image").get(category);
            if (image == null || image.toString().isEmpty()) return;
            url = image.toString();
            if (!url.startsWith("http")) {
                url = Class.forName("app.api.ApiUrls").getField("categoryImageBaseUrl").get(null) + url;
            }
        } catch (ReflectiveOperationException ex) {
            return;
        }
        load(url, view, false);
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

    public static NavigationController s(Context context) { return NavigationController.of(context); }

    public static Drawable v(Context context, int id) { return context.getDrawable(id); }

    public static Object n(Throwable error) { return kotlin.ResultKt.createFailure(error); }
}
