/*
 * Shows a list of image strings from the intent in a swipeable ViewPager2 with a page counter.
 * onCreate reads the start position and list, clamps the position, and sets the adapter, counter
 * text and start page. It then registers FullScreenPageListener with the page total.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import language.LocaleHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.actions.ScreenClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;

import java.util.ArrayList;

import app.ui.actions.FullScreenPageListener;
import app.ui.actions.MultiTypeAdapter;

import app.util.AppUtils;

public class ActivityFullScreenImage extends AppCompatActivity {

    public TextView counterView;
    public ViewPager2 pager;
    // Constant for the initial position when the activity is launched
    public static final int INITIAL_POSITION = 0;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrapContext(base));
    }

    @Override
    public final void onBackPressed() {
        // finish after super makes sure the screen closes.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen_image);
        pager = findViewById(R.id.pager_images);
        counterView =  findViewById(R.id.image_counter);
        Intent intent = getIntent();
        int startPosition = intent.getIntExtra("key.EXTRA_POS", INITIAL_POSITION);
        ArrayList<String> entries = intent.getStringArrayListExtra("key.EXTRA_IMGS");

        // A missing list becomes empty, so the adapter has 0 items.
        if (entries == null)entries = new ArrayList<String>();

        MultiTypeAdapter adapter = new MultiTypeAdapter(this, entries);

        // The page counter never shows fewer than one page.
        int entrySize = Math.max(adapter.getItemCount(), 1);
        // Out-of-range positions count as the first page, in the counter as in the pager.
        if (startPosition < INITIAL_POSITION || startPosition >= adapter.getItemCount()) startPosition = INITIAL_POSITION;

        pager.setAdapter(adapter);
        counterView.setText(
                String.format(getString(R.string.counter_pattern), startPosition + 1, entrySize)
        );

        // With 3 images and position 5, the clamp gives 0 and the counter shows page 1 of 3. With
        // 0 images the counter shows 1 of 1, and this check skips setCurrentItem.
        if (startPosition >= INITIAL_POSITION && startPosition < adapter.getItemCount()) {
            pager.setCurrentItem(startPosition, false);
        }

        pager.registerOnPageChangeCallback(new FullScreenPageListener(this, entrySize));

        findViewById(R.id.btn_close_image).setOnClickListener(new ScreenClickListener(3, this));
        AppUtils.darkenStatusBar(this);
        AppUtils.setRtlLayout(getWindow());
    }
}
