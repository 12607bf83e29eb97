/*
 * Runs a three-page onboarding pager with a dot indicator and skip and next buttons, then records
 * that onboarding is done and opens HomeBottom. onCreate wires an adapter, a page callback and two
 * click listeners, each given this activity: mode 0 for skip and mode 1 for next. finishOnboarding
 * writes two preference flags through DelegatingHolder's shared editor before it starts the home
 * screen.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import paging.OnboardingPageCallback;

import compat.DelegatingHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;
import com.google.android.material.button.MaterialButton;

import ui.actions.OnboardingAdapter;
import ui.actions.OnboardingClickListener;

public class OnboardingActivity extends AppCompatActivity {
    /**
     * The title and description arrays are parallel, with one entry per page, three in all,
     * matching the three dots.
     */
    public static final int[] descriptions = {R.string.onboarding_desc_1, R.string.onboarding_desc_2, R.string.onboarding_desc_3};
    public static final int[] titles = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
    public DelegatingHolder holder;
    public MaterialButton nextButton;
    public ViewPager2 pager;
    public View[] dots;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.onboarding_view);
        this.holder = new DelegatingHolder(this);
        this.pager = (ViewPager2) findViewById(R.id.onboarding_view_pager);
        this.nextButton = (MaterialButton) findViewById(R.id.btn_next);
        MaterialButton skipButton = (MaterialButton) findViewById(R.id.btn_skip);
        View dot1 = findViewById(R.id.dot_1);
        View dot2 = findViewById(R.id.dot_2);
        View dot3 = findViewById(R.id.dot_3);
        View[] dotViews = new View[3];
        dotViews[0] = dot1;
        dotViews[1] = dot2;
        dotViews[2] = dot3;
        this.dots = dotViews;
        this.pager.setAdapter(new OnboardingAdapter());
        this.pager.registerOnPageChangeCallback(new OnboardingPageCallback(this));
        skipButton.setOnClickListener(new OnboardingClickListener(this, 0));
        this.nextButton.setOnClickListener(new OnboardingClickListener(this, 1));
        // Marks dot 0 selected and the others unselected to match the pager's first page. onCreate
        // returns once every dot is set.
        int i = 0;
        while (true) {
            View[] allDots = this.dots;
            if (i >= allDots.length) {
                return;
            }
            allDots[i].setBackgroundResource(i == 0 ? R.drawable.dot_selected : R.drawable.dot_unselected);
            i++;
        }
    }

    public final void finishOnboarding() {
        SharedPreferences.Editor editor = DelegatingHolder.editor;
        // apply queues the first flag, and the commit that follows writes the second synchronously
        // before the next activity starts. With first_run_mainactivity false, OneSplashActivity
        // routes to HomeBottom.
        editor.putBoolean("first_run_mainactivity", false);
        editor.apply();
        editor.putBoolean("IsFirstTimeLaunch1612", false);
        editor.commit();
        // The fade pair replaces the default transition, and finish takes onboarding off the back
        // stack.
        startActivity(new Intent(this, HomeBottom.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
