/*
 * Walks from the splash to the home screen as a user would. Each activity is built and set up, the
 * looper runs for a while, its window is drawn to a numbered PNG, and the next activity is built
 * from the intent it started. Onboarding screens are passed by clicking their skip button. The
 * loop ends at HomeBottom, which gets a last shot after three more seconds of loading.
 */
package com.pelvavo.khadamatal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the launcher activity with the app's own Application
 * against the content server's replacement, lets the splash and the sync run, follows each activity
 * the app starts and writes a PNG of each screen it reaches to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun extends AppTest {
    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(OneSplashActivity.class).setup().get();
        int screen = 0;
        idleFor(1000);
        shot(activity, new File(dir, (++screen) + "-" + activity.getClass().getSimpleName() + ".png"));
        // Each pass waits until the current activity has started another one. An activity that
        // never does makes idleUntil fail after 30 seconds.
        while (!(activity instanceof HomeBottom)) {
            Activity current = activity;
            idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            // The class is taken from the intent's component, so only explicit intents to
            // activities can be followed; asSubclass throws for any other class.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            idleFor(1500);
            shot(activity, new File(dir, (++screen) + "-" + cls.getSimpleName() + ".png"));
            if (!(activity instanceof HomeBottom)) {
                // Onboarding: its skip button goes on to the home screen.
                View skip = activity.findViewById(R.id.btn_skip);
                if (skip != null) skip.performClick();
            }
        }
        idleFor(3000);
        shot(activity, new File(dir, (++screen) + "-HomeBottom-loaded.png"));
        // The final PNG must exist and not be empty. Files are numbered in the order reached, e.g.
        // 1-OneSplashActivity.png first.
        assertTrue(new File(dir, screen + "-HomeBottom-loaded.png").length() > 0);
    }

    static void shot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Every screen is measured exactly at a fixed 1080x2160 and laid out before drawing, so
        // all shots share one size. The software bitmap is then written as lossless PNG.
        int w = 1080, h = 2160;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
