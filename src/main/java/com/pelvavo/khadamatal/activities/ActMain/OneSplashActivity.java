/*
 * Shows the splash animation, starts a background sync, then routes to onboarding, to the home
 * screen or to an update prompt. onCreate loads animations into static fields, enqueues a
 * SyncDataWorker and starts the logo animation. This activity listens to that animation, and when
 * it ends onAnimationEnd swaps the title texts for a progress bar that fills to 100 over
 * splashDuration milliseconds. Routing happens in checkVersionAndStart, either called directly or
 * after a SplashSyncObserver reacts to WorkManager's work info. The static instance and
 * prefsProvider are set at the top of onCreate and read by the code after them.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import androidx.appcompat.app.AlertDialog;

import androidx.work.OneTimeWorkRequest;

import app.util.NetworkUtils;
import compat.DelegatingHolder;

import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.database.AppDatabaseHelper;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.task.SyncDataWorker;
import com.pelvavo.khadamatal.utils.AppController;

import androidx.appcompat.app.AlertController.AlertParams;

import androidx.appcompat.app.AppCompatActivity;

import ui.actions.DialogClickListener;
import ui.actions.SplashSyncObserver;

import animators.ProgressEndListener;

@SuppressLint({"CustomSplashScreen"})
public class OneSplashActivity extends AppCompatActivity implements Animation.AnimationListener {
    // The animations are static, so each run of onCreate reloads them and overwrites the previous
    // ones.
    public static Animation bottomAnimation;
    // Points to the most recently created splash activity. onCreate uses it as the context and
    // lifecycle owner for the work-info observers.
    public static OneSplashActivity instance;
    public static Animation logoAnimation;
    public static DelegatingHolder prefsProvider;
    public static Animation progressAnimation;
    public static Animation subtitleAnimation;
    public static Animation topAnimation;
    public ProgressBar progressBar;
    // Both version codes start at 1. checkVersionAndStart overwrites them, with the installed code
    // overwritten only when the package lookup succeeds.
    public int settingVersionCode = 1;
    public int appVersionCode = 1;
    public TextView mSubTitleTextView;
    public TextView mTitleTextView;
    public ImageView mLogoImageView;
    public WorkRequest workRequest;
    public static Animation footerAnimation;
    // Milliseconds the progress bar takes to go from 0 to 100.
    public final int splashDuration = 6000;
    public static Animation titleAnimation;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // progressAnimation and subtitleAnimation also report to this listener, but only the end
        // of logoAnimation starts the progress stage.
        if (animation == logoAnimation) {
            if (this.mTitleTextView != null) {
                // GONE, not INVISIBLE, so the text views leave the layout.
                this.mTitleTextView.setVisibility(View.GONE);
            }
            if (this.mSubTitleTextView != null) {
                this.mSubTitleTextView.setVisibility(View.GONE);
            }
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.startAnimation(progressAnimation);
            // Animates the bar's progress property from 0 to 100 over splashDuration. A
            // ProgressEndListener in mode 4 receives this activity and the animator's events.
            ObjectAnimator objectAnimatorOfInt = ObjectAnimator.ofInt(this.progressBar, "progress", 0, 100);
            objectAnimatorOfInt.setDuration(this.splashDuration);
            objectAnimatorOfInt.start();
            objectAnimatorOfInt.addListener(new ProgressEndListener(4, this));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_onesplash);
        instance = this;
        prefsProvider = new DelegatingHolder(this);
        // The database helper is built with the splash activity as its context and is not stored.
        new AppDatabaseHelper(instance);

        topAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_top);
        bottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom);
        logoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        subtitleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_one);
        footerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fade_in);
        progressAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_rtl_two);
        titleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_top_two);

        this.mLogoImageView = (ImageView) findViewById(R.id.logoIv);
        this.mTitleTextView = (TextView) findViewById(R.id.titleTv);
        ImageView imageView = (ImageView) findViewById(R.id.topIv);
        ImageView imageView2 = (ImageView) findViewById(R.id.splash_corner_start);
        ImageView imageView3 = (ImageView) findViewById(R.id.splash_corner_end);
        this.mSubTitleTextView = (TextView) findViewById(R.id.subtitleTv);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);

        // Three animations report to this activity, and only the logo's end is acted on.
        logoAnimation.setAnimationListener(this);
        progressAnimation.setAnimationListener(this);
        subtitleAnimation.setAnimationListener(this);

        OneSplashActivity instance2 = instance;
        // This sync request is enqueued on every launch, before the first-launch check, and is
        // kept in workRequest.
        WorkRequest syncWorkRequest = new OneTimeWorkRequest.Builder(SyncDataWorker.class).build();
        WorkManager.getInstance(instance2).enqueue(2, syncWorkRequest);
        this.workRequest = syncWorkRequest;

        this.mLogoImageView.setVisibility(View.VISIBLE);
        this.mLogoImageView.startAnimation(logoAnimation);

        // The flag defaults to true, so a fresh install lands here. A second SyncDataWorker goes
        // through WorkManager and the version check runs at once without waiting. The status
        // observer (mode 0) is attached only when online.
        if (((SharedPreferences) prefsProvider.delegate).getBoolean("IsFirstTimeLaunch1612", true)) {
            WorkRequest isFirstWorkRequest = new OneTimeWorkRequest.Builder(SyncDataWorker.class).build();
            WorkManager.getInstance(this).enqueue(2, isFirstWorkRequest);
            checkVersionAndStart();

            if (NetworkUtils.isNetworkAvailable(instance)) {
                // The observer watches all work infos with this activity as lifecycle owner, so it
                // stops when the activity is destroyed.
                WorkManager.getInstance(instance).getWorkInfosLiveData().observe(instance, new SplashSyncObserver(this, 0));
            }
            return;
        }

        // On a later launch while online, a mode 1 SplashSyncObserver watches the work infos and
        // routing waits on it. Offline, checkVersionAndStart runs at once.
        if (NetworkUtils.isNetworkAvailable(instance)) {
            if (NetworkUtils.isNetworkAvailable(instance)) {
                WorkManager.getInstance(instance).getWorkInfosLiveData().observe(instance, new SplashSyncObserver(this, 1));
            } else {
                checkVersionAndStart();
            }
            return;
        }

        checkVersionAndStart();
    }

    // Compares the installed versionCode with AppController.latestVersionCode. If the installed one is
    // lower, it shows the update dialog and stays. Otherwise it clears the first-launch flag and
    // moves on.
    public final void checkVersionAndStart() {
        Log.d("versionCheckLog", "On versionCheck =");

        // The application object's latestVersionCode at this moment decides whether the update
        // dialog appears.
        this.settingVersionCode = ((AppController) getApplication()).latestVersionCode;
        PackageManager packageManager = getPackageManager();
        try {
            // If the lookup throws, appVersionCode keeps its previous value, 1 unless an earlier
            // call succeeded. A latestVersionCode of 3 then shows the dialog.
            this.appVersionCode = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("versionCheckLog", "NameNotFoundException :: " + e.getMessage());
            e.printStackTrace();
        }

        Log.d("versionCheckLog", "appVersionCode == :: " + this.appVersionCode);

        // Example: installed 10 with latestVersionCode 11 shows the dialog. A latestVersionCode of 10 or
        // lower continues, so equal values never block.
        if (this.appVersionCode < this.settingVersionCode) {
            Log.d("versionCheckLog", "appVersionCode  < settingVersionCode");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String title = getResources().getString(R.string.app_update_title);
            AlertParams alertParams = builder.params;
            alertParams.title = title;
            alertParams.message = getResources().getString(R.string.app_update_desc);
            // The dialog can't be cancelled, so back and outside taps don't dismiss it. The user
            // must pick DialogClickListener mode 0 (positive) or mode 1 (negative), both given
            // this activity.
            alertParams.cancelable = false;
            String positiveText = getResources().getString(R.string.app_update_positive);
            DialogClickListener positiveListener = new DialogClickListener(this, 0);
            alertParams.positiveButtonText = positiveText;
            alertParams.positiveButtonListener = positiveListener;
            DialogClickListener negativeListener = new DialogClickListener(this, 1);
            alertParams.negativeButtonText = alertParams.context.getText(R.string.no);
            alertParams.negativeButtonListener = negativeListener;
            builder.create().show();
            return;
        }

        // The flag is committed synchronously before leaving, so the next launch skips the
        // first-launch branch of onCreate.
        DelegatingHolder.editor.putBoolean("IsFirstTimeLaunch1612", false).commit();
        boolean firstRun = ((SharedPreferences) prefsProvider.delegate).getBoolean("first_run_mainactivity", true);
        // first_run_mainactivity defaults to true, so onboarding shows until finishOnboarding
        // writes false.
        Class<?> cls = firstRun ? OnboardingActivity.class : HomeBottom.class;
        startActivity(new Intent(instance, cls));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish takes the splash off the back stack, so back from the next screen doesn't return
        // to it.
        finish();
    }
}
