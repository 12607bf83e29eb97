/*
 * Runs the app's main screen: it inflates the layout and stores the action bar, window, fragment
 * manager and bottom navigation in static fields, so static helpers can act on the last created
 * instance. During onCreate it handles any notification extras on the launch intent, asks for
 * notification permission, shows the privacy dialog while its flag is set, starts the consent
 * update and builds the ads manager. initMobileAds then starts the ads SDK only when consent
 * allows ads, with loadBannerAd as its ready action. Back presses go through handleBackNavigation,
 * and refreshBottomNav decides bottom bar, status bar and banner visibility from the current
 * fragment and destination.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.util.NetworkUtils;

import compat.DelegatingHolder;

import consent.ConsentUpdateListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentContainerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.utils.AppController;
import app.util.ScreenUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import com.pelvavo.khadamatal.databinding.HomeBottomBinding;
import androidx.appcompat.app.ActionBar;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import androidx.appcompat.app.AppCompatActivity;


import java.util.ArrayList;
import java.util.Objects;

import androidx.navigation.NavController;

import app.api.ApiUrls;
import app.api.AppHelper;
import app.categories.CategoryFragment;
import app.categories.CategoryListFragment;
import app.database.AppDatabaseHelper;
import network.ApiListener;
import app.util.AppUtils;

import ads.AdInitListener;
import ads.AdsManager;
import ads.BannerAdListener;
import ads.FullScreenCallback;

import ui.actions.ApnSettingsClickListener;
import ui.actions.CategoryMenuClickListener;
import ui.actions.ConsentFlowListener;
import actions.DeferredAction;
import actions.ReadyAction;
import ui.actions.DialogCallbackListener;
import ui.actions.DialogDismissClickListener;
import ui.actions.HomeMenuClickListener;

import tasks.UiTask;

import androidx.navigation.internal.NavControllerImpl;

public class HomeBottom extends AppCompatActivity {
    /**
     * Static so that static helpers such as applyWindowSettings can reach the action bar; onCreate
     * assigns it, so it refers to the last created instance.
     */
    public static ActionBar toolbarController;
    /**
     * Preference wrapper whose delegate is cast to SharedPreferences wherever a value is read;
     * onCreate creates it before the privacy check and the options menu read from it.
     */
    public static DelegatingHolder preferences;
    /**
     * Read by refreshBottomNav and handleBackNavigation; both skip their nav-graph branch while
     * this is null.
     */
    public NavController navigator;
    public static BottomNavigationView bottomNav;

    /**
     * Static and null until onCreate runs, which makes isOnHomeScreen return false and
     * refreshBottomNav skip the fragment check.
     */
    public static FragmentManager fragmentManager;
    public boolean initialized = false;
    public HomeBottomBinding binding;
    /**
     * Static; its context is used to find the owning activity in setStatusBarLight and
     * resetNavigation.
     */
    public static Window window;
    /**
     * Self reference assigned at the start of onCreate and used as the context for the ads manager
     * and banner views, so ad code must run after that assignment.
     */
    public HomeBottom activity;
    public AdsManager adManager;
    public View adContainer;
    /**
     * setBottomBarVisible uses bottomPanel and slidingPanel without null checks, so both must be
     * set before the first call.
     */
    public View bottomPanel;
    public View overlayView;
    public View slidingPanel;
    public ConsentForm consentForm;

    /**
     * True only when the fragment in fragment_container is a CategoryFragment or
     * CategoryListFragment; an empty container gives null, and instanceof on null is false.
     */
    public static boolean isOnHomeScreen() {
        if (fragmentManager == null) return false;
        Fragment current = fragmentManager.findFragmentById(R.id.fragment_container);
        return current instanceof CategoryFragment || current instanceof CategoryListFragment;
    }

    /**
     * Does nothing unless a window is stored and its context is a AppCompatActivity.
     */
    public static void setStatusBarLight(boolean isLight) {
        // The cast is needed because ScreenUtils takes an AppCompatActivity; the check also covers
        // a window that is still null before onCreate.
        if (window != null && window.getContext() instanceof AppCompatActivity) {
            ScreenUtils.setLightStatusBar((AppCompatActivity) window.getContext(), isLight);
        }
    }

    /**
     * Applies the theme to the static action bar and window, so it affects whichever instance ran
     * onCreate last.
     */
    public static void applyWindowSettings() {
        AppUtils.applyThemeToActionBar(toolbarController, window);
    }

    /**
     * On every path except the one that shows an ad, onComplete runs here before the method
     * returns; when an ad is shown, onComplete goes to FullScreenCallback instead and is not run
     * here.
     */
    public static void showInterstitialThen(android.app.Activity activity, Runnable onComplete) {
        AdsManager ads = AdsManager.instance;
        if (ads == null) {
            ads = AdsManager.getInstance(activity);
        }
        if (ads == null) {
            onComplete.run();
            return;
        }
        // Refreshed before interstitialEnabled and interstitialClicks are read, so this call uses
        // the latest ad config.
        ads.refreshConfig();

        if (!ads.config.interstitialEnabled) {
            onComplete.run();
            return;
        }

        // The stored counter starts at 1 and is raised before use, so the first call sees 2. With
        // interstitialClicks 3, counters 3, 6, 9 match, so an ad is due on the 2nd, 5th and 8th
        // calls.
        int counter = ((SharedPreferences) ads.preferences.delegate).getInt("interstitial_counter", 1) + 1;
        // The counter is written back before the frequency check, so it advances on every call
        // that gets this far, whether or not an ad shows.
        DelegatingHolder.editor.putInt("interstitial_counter", counter);
        DelegatingHolder.editor.apply();

        // interstitialClicks must be non-zero, because counter % 0 throws ArithmeticException.
        boolean isFrequencyReached = (counter % ads.config.interstitialClicks) == 0;
        // This path shows an ad only while interstitialClickCount is below 4, and it increments
        // the count on each show, so starting from 0 at most four ads are shown here.
        boolean isWithinLimit = ads.interstitialClickCount < 4;

        // العرض الحالي
        if (isFrequencyReached && isWithinLimit && ads.interstitialAd != null) {
            InterstitialAd ad = ads.interstitialAd;
            // The ad is taken out of the manager before it is shown, so the same object can't be
            // shown twice, and the next due call finds null and preloads.
            ads.interstitialAd = null;
            ad.setFullScreenContentCallback(new FullScreenCallback(ads, onComplete));
            ads.interstitialClickCount++;
            ad.show(activity);
            return;
        }

        // التحميل المسبق (Pre-loading)
        if (isFrequencyReached && ads.interstitialAd == null) {
            ads.loadInterstitial();
        }

        onComplete.run();
    }

    /**
     * Hides the bar on the category screens and shows it on every other screen; it does nothing
     * while bottomNav is null.
     */
    public static void updateBottomNavVisibility() {
        if (isOnHomeScreen()) {
            if (bottomNav != null) {
                bottomNav.setVisibility(View.GONE);
            }
        } else {
            if (bottomNav != null) {
                bottomNav.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Finds the tab item by its menu id and plays a pop effect. The icon grows from 0.78 to full
     * scale over 280 ms with overshoot tension 2.1. The label grows from 0.6 width and 0.4 alpha
     * to full over 240 ms. cancel() comes first so that repeated taps restart from these start
     * values.
     */
    public static void animateTab(int tabId) {
        if (bottomNav == null) return;
        View itemView = bottomNav.findViewById(tabId);
        if (itemView == null) return;

        View iconView = itemView.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
        View labelView = itemView.findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view);

        if (iconView != null) {
            iconView.animate().cancel();
            iconView.setScaleX(0.78f);
            iconView.setScaleY(0.78f);
            iconView.animate()
                    .scaleX(1f).scaleY(1f)
                    .setDuration(280)
                    .setInterpolator(new OvershootInterpolator(2.1f))
                    .start();
        }

        if (labelView != null) {
            labelView.animate().cancel();
            labelView.setScaleX(0.6f);
            labelView.setAlpha(0.4f);
            labelView.animate()
                    .scaleX(1f).alpha(1f)
                    .setDuration(240)
                    .setInterpolator(new OvershootInterpolator(1.3f))
                    .start();
        }
    }

    /**
     * Puts the screen into its home state: light status bar flag set, bottom bar hidden, then the
     * banner hidden and UiTask(1) posted, both only when the stored window belongs to a
     * HomeBottom.
     */
    public static void resetNavigation() {
        setStatusBarLight(true);
        if (bottomNav != null) bottomNav.setVisibility(View.GONE);
        if (window != null && window.getContext() instanceof HomeBottom) {
            AdsManager ads = ((HomeBottom) window.getContext()).adManager;
            if (ads != null) ads.setBannerVisible(false);
            new Handler(Looper.getMainLooper()).post(new UiTask(1));
        }
    }

    /**
     * The view starts one main_container height below its place and slides back up over 300 ms.
     * The height is read at call time, so a container that is not laid out yet gives a zero move.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, findViewById(R.id.main_container).getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Moves the view down by the container height over 300 ms without changing its visibility;
     * fillAfter keeps it off screen once the animation ends.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, findViewById(R.id.main_container).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);


    }

    public final void initMobileAds() {
        // 1) شغّل SDK فقط إذا مسموح طلب الإعلانات
        ConsentInformation ci = UserMessagingPlatform.getConsentInformation(this);
        if (!ci.canRequestAds()) {
            android.util.Log.d("HomeBottomActlog", "UMP: canRequestAds=false — skipping MobileAds init");
            return;
        }

        // 2) كوّن AdsManager (من غير تشغيل SDK)
        if (adManager == null) {
            // Uses the activity field, so this must run after onCreate has assigned it.
            adManager = AdsManager.getInstance(activity);
        }

        // 3) شغّل SDK آمنًا لمرة واحدة
        AdsManager ads = adManager;
        // loadBannerAd is the action that runs once the SDK is ready.
        ReadyAction onReady = this::loadBannerAd;
        ads.refreshConfig();
        // When the SDK is already initialized it is not started again; the interstitial and the
        // banner are loaded directly instead.
        if (ads.sdkInitialized) {
            ads.loadInterstitial();
            onReady.run();
        } else {
            // Otherwise the ready action is handed to AdInitListener together with the manager.
            MobileAds.initialize(activity, new AdInitListener(ads, onReady));
        }
    }

    public final void setBottomBarVisible(boolean visible) {
        // Updated first so that handleBackNavigation sees the new state; showing and hiding also
        // swap the system bar colors.
        isBottomShown = visible;
        if (visible) {
            bottomPanel.setVisibility(View.VISIBLE);
            slideUp(slidingPanel);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorGoldenOrangeLight));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRoyalBlueLight));
        } else {
            slideDown(slidingPanel);
            bottomPanel.setVisibility(View.GONE);
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR needs API 26. setSystemUiVisibility replaces
            // every system UI flag with this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // The binding is set as the content view before any findViewById call in this method.
        binding = HomeBottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = HomeBottom.this;

        new AppDatabaseHelper(activity);
        // The launch intent's notification extras are handled on every creation, before the rest
        // of setup.
        notificationOpenHandler(activity, getIntent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // الصلاحية غير ممنوحة
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4401);
            } else {
                // الصلاحية ممنوحة
                AppController.subscribeToAllTopic();
            }
        } else {
            // النسخ الأقدم لا تحتاج للصلاحية
            AppController.subscribeToAllTopic();
        }

        // صبغ شريط الحالة
        ScreenUtils.styleStatusBar(this, false);

        // These static fields now point at this instance, and the static helpers act on it.
        toolbarController = getSupportActionBar();
        window = this.getWindow();
        AppUtils.applyDefaultThemeColor(this, toolbarController);

        if (toolbarController != null) {
            toolbarController.setTitle(getString(R.string.app_name));
        }

        adContainer = findViewById(R.id.adContainer);
        FragmentContainerView container = findViewById(R.id.fragment_container);

        preferences = new DelegatingHolder(activity);
        fragmentManager = getSupportFragmentManager();
        // Runs any queued fragment transactions now, so later findFragmentById lookups see
        // committed fragments.
        fragmentManager.executePendingTransactions();
        FragmentHostCallback host = fragmentManager.mHost;
        if (host != null) {
            host.mContext.getClassLoader();
        }
        bottomNav = findViewById(R.id.bottom_nav);


        // Posted to the main looper so it runs after onCreate returns.
        new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 0));

        // Handle system back
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(this));
        if (fragmentManager != null) {
            // The listener is added straight to the manager's internal list, and the list is
            // created if it is still null.
            if (fragmentManager.mBackStackChangeListeners == null) {
                fragmentManager.mBackStackChangeListeners = new ArrayList<>();
            }
            fragmentManager.mBackStackChangeListeners.add(new DialogCallbackListener(this));
        }
        // عرض نافذة الخصوصية لو لم تُعرض من قبل
        if (((SharedPreferences) preferences.delegate).getBoolean("ShowPrivacy16", true)) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_privacy);
            dialog.setCancelable(true);
            // The dialog's own attributes are copied so that only width and height change; they
            // are applied after show() at the end of this block.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            WebView web = dialog.findViewById(R.id.webView);
            Button agreeButton = dialog.findViewById(R.id.btnPolicyAgree);
            Button disagreeButton = dialog.findViewById(R.id.btnPolicyDisAgree);
            ImageButton closeButton = dialog.findViewById(R.id.btnPolicyClose);
            // The policy page is a bundled asset, loaded into a plain WebViewClient so the page
            // stays inside the dialog.
            web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            web.setWebViewClient(new WebViewClient());
            web.loadUrl("file:///android_asset/privacy_policy.html");
            closeButton.setOnClickListener(new DialogDismissClickListener(this, dialog, 0));
            // Disagree only dismisses the dialog, while close and agree go through
            // DialogDismissClickListener with modes 0 and 1.
            disagreeButton.setOnClickListener(x -> dialog.dismiss());
            agreeButton.setOnClickListener(new DialogDismissClickListener(this, dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();


        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The result is delivered to ConsentUpdateListener on success and to ConsentFlowListener
        // on failure.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentUpdateListener(this, 4, consentInformation),
                new ConsentFlowListener(this));

        // كوّن نسخة ads داخل onCreate (سواء فيه نت أو لا)
        adManager = AdsManager.getInstance(activity);

        // The 1 ms post makes initMobileAds run after onCreate returns, and it checks
        // canRequestAds at that point.
        new Handler().postDelayed(() -> initMobileAds(), 1L);

        // لو في نت: أرسل طلب الزيارات وافحص الإصدار
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // إرسال طلب الزيارات إلى السيرفر مرة واحدة
            if (!AppHelper.sending) {
                try {
                    if (AppController.getInstance() != null) {
                        AppHelper.sending = true;
                        String url = ApiUrls.categoryContentUrl;
                        String urlv = ApiUrls.visitsUrl + "?api_key=YOUR_API_KEY&app_id=YOUR_APP_ID";
                        ApiListener success = new ApiListener(26);
                        ApiListener error = new ApiListener(27);
                        // The GET result goes to ApiListener mode 26 and a failure to mode 27.
                        StringRequest req = new StringRequest(Request.Method.GET, urlv, success, error);
                        // With caching off, every request goes to the server.
                        req.setShouldCache(false);
                        // Each try waits 8000 ms, using Volley's default retry count and backoff
                        // multiplier.
                        req.setRetryPolicy(new DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        AppController.getInstance().addToRequestQueue(req);
                    }
                } catch (Exception e) {
                    AppHelper.sending = false;
                }
            }

            int latestVersionCode = ((AppController) getApplication()).latestVersionCode;

            // فحص للإصدار
            try {
                int vCode = 0;
                PackageManager pm = getPackageManager();
                PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
                vCode = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A positive content_id wins over link, and a missing content_id reads as 0. When the content
     * is in the local database, it is opened through ContentNavigator; when it is not,
     * ActivityContentDetail gets the id as a String extra, so the receiver must read it with
     * getStringExtra. With no id, a non-blank link opens in the in-app web view unless it contains
     * play.google.com or ?target=external, in which case it goes to ACTION_VIEW. When there is
     * neither, nothing happens.
     */
    private static void notificationOpenHandler(HomeBottom activity, Intent intent) {
        AppDatabaseHelper db = new AppDatabaseHelper(activity);
        long contentId = intent.getLongExtra("content_id", 0L);
        String title = intent.getStringExtra("title");
        String link = intent.getStringExtra("link");
        Log.d("NotificationData", "notificationOpenHandler content_id=" + contentId);
        if (contentId > 0L) {
            ContentEntity entity = db.getContentById(contentId);
            if (entity != null) {
                content.ContentNavigator.openContent(activity, entity);
            } else {
                Intent detailIntent = new Intent(activity, ActivityContentDetail.class);
                detailIntent.putExtra("content_id", String.valueOf(contentId));
                activity.startActivity(detailIntent);
            }
        } else if (link != null && !link.trim().isEmpty()) {
            // روابط المتجر والروابط الخارجية تُفتح خارج التطبيق
            if (!link.contains("play.google.com") && !link.contains("?target=external")) {
                Intent webIntent = new Intent(activity, ShowWebViewContentActivity.class);
                webIntent.putExtra("title", title);
                webIntent.putExtra("content_url", link);
                activity.startActivity(webIntent);
            } else {
                Uri uri = Uri.parse(link);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Subscribes when the 4401 result arrives, without reading grantResults.
        if (requestCode == 4401) {
            AppController.subscribeToAllTopic();
        }
    }

    /**
     * The search item is shown only when show_view_laytools1 is true (default false), and
     * search_append is always hidden. If reading the preference throws, both items keep their menu
     * defaults. The rate, share and version items use HomeMenuClickListener modes 2, 1 and 0.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Bundle bundle = new Bundle();
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        MenuItem search_append = menu.findItem(R.id.action_search_append);
        MenuItem action_app_share = menu.findItem(R.id.action_app_share);
        MenuItem action_app_rateus = menu.findItem(R.id.action_app_rateus);
        MenuItem action_app_version = menu.findItem(R.id.action_app_version);
        try {
            search.setVisible(((SharedPreferences) preferences.delegate)
                    .getBoolean("show_view_laytools1", false));
            search_append.setVisible(false);
        } catch (Exception ignored) {
        }

        action_app_rateus.setOnMenuItemClickListener(new HomeMenuClickListener(this, 2));
        action_app_share.setOnMenuItemClickListener(new HomeMenuClickListener(this, 1));
        action_app_version.setOnMenuItemClickListener(new HomeMenuClickListener(this, 0));
        search.setOnMenuItemClickListener(new CategoryMenuClickListener(this, bundle));
        search_append.setOnMenuItemClickListener(new ApnSettingsClickListener());

        return true;
    }

    /**
     * Hardware back and toolbar up both run the same handleBackNavigation logic.
     */
    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * On the category screens it just calls resetNavigation. Elsewhere it resets the title, then
     * checks the nav destination. On a main tab the light flag is false, the bottom bar follows
     * updateBottomNavVisibility and the banner follows updateAdVisibility. On any other
     * destination the flag is true and the bar and banner are hidden. For example, on nav_settings
     * the bar is shown (not a category screen) and the banner is hidden.
     */
    public final void refreshBottomNav() {
        Fragment currentFragment = null;
        if (fragmentManager != null) {
            currentFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        }
        if (currentFragment instanceof CategoryFragment || currentFragment instanceof CategoryListFragment) {
            resetNavigation();
            return;
        }
        if (toolbarController != null) {
            toolbarController.setTitle(getString(R.string.app_name));
        }

        // تحديد ما إذا كانت الوجهة الحالية هي إحدى التبويبات الرئيسية للشريط السفلي
        if (navigator != null && navigator.impl.getCurrentBackStackEntry() != null) {
            int id = navigator.impl.getCurrentBackStackEntry().destination.id;
            boolean isMainTab = id == R.id.nav_favorite || id == R.id.nav_home || id == R.id.nav_settings;
            setStatusBarLight(!isMainTab);
            if (isMainTab) {
                updateBottomNavVisibility();
                updateAdVisibility(id);
            } else {
                // إخفاء شريط التنقل السفلي والإعلانات عند الانتقال لشاشة داخلية
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.GONE);
                }
                if (adManager != null) {
                    adManager.setBannerVisible(false);
                }
            }
        } else {
            setStatusBarLight(false);
            updateBottomNavVisibility();
        }
    }

    /**
     * nav_settings always hides the banner and its container. Any other destination shows them
     * only when bannerEnabled is set. Nothing changes while adManager or adContainer is null.
     */
    public final void updateAdVisibility(int destinationId) {
        if (destinationId == R.id.nav_settings) {
            if (adManager != null && adContainer != null) {
                adManager.setBannerVisible(false);
                adContainer.setVisibility(View.GONE);
            }
        } else {
            if (adManager != null && adContainer != null) {
                if (adManager.config.bannerEnabled) {
                    adContainer.setVisibility(View.VISIBLE);
                    adManager.setBannerVisible(true);
                } else {
                    adContainer.setVisibility(View.GONE); // إخفاء تام
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.refreshConfig();
            if (adManager.bannerView != null) adManager.bannerView.resume();
            // The banner is reloaded on every resume. loadBannerAd keeps the existing banner when
            // its key still matches. loadBannerAd shows the container, so the current screen's rule
            // (no banner on the More tab or inner screens) is applied again after it.
            loadBannerAd();
            refreshBottomNav();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the banner along with the activity; onResume resumes it and then reloads.
        if (adManager != null && adManager.bannerView != null) adManager.bannerView.pause();
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adManager != null) adManager.destroyBanner();
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Always returns true, so the up action counts as handled even when handleBackNavigation
        // changes nothing.
        handleBackNavigation();
        return true;
    }

    /**
     * Boxed Boolean that is unboxed in the if checks; it starts FALSE and is only assigned by
     * setBottomBarVisible.
     */
    public Boolean isBottomShown = Boolean.FALSE;

    /**
     * Steps run in order, and the first one that applies ends the call: hide the sliding panel,
     * pop the fragment back stack, return the nav graph to nav_home, and otherwise show the
     * sliding panel. This method never finishes the activity. For example, on favorite reached
     * from home, one back pops to home, the next shows the panel and a third hides it.
     */
    public final void handleBackNavigation() {
        try {

            if (isBottomShown) {
                setBottomBarVisible(false);
                return;
            }
            // 1) معالجة back stack الخاص بـ FragmentManager الـ Navigation
            //    للتحقق مما إذا كنا في منتصف عملية أو عرض نافذة الحوار
            if (fragmentManager != null) {
                ArrayList<?> backStack = fragmentManager.mBackStack;
                if ((backStack != null ? backStack.size() : 0) > 0) {
                    // After state is saved the stack can't be popped, so DeferredAction mode 4 is
                    // posted instead.
                    if (fragmentManager.isStateSaved()) {
                        new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 4));
                        return;
                    }
                    // A null name with id -1 and flags 0 pops only the top entry, and
                    // allowStateLoss is false; DeferredAction mode 5 is then posted to run after
                    // this call.
                    fragmentManager.enqueueAction(new FragmentManager.PopBackStackState(fragmentManager, null, -1, 0), false);
                    new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 5));

                    return; // Handled
                }
            }

            // 2) معالجة back stack الداخلي للتبويب (من خلال مراقب التنقل)
            if (navigator != null && navigator.impl.getCurrentBackStackEntry() != null) {
                int currentDest = navigator.impl.getCurrentBackStackEntry().destination.id;
                // On nav_messages, a true result from navigator.navigateUp() uses up the back press.
                if (currentDest == R.id.nav_messages && navigator.navigateUp()) {
                    return;
                }
                if (currentDest != R.id.nav_home) {
                    NavControllerImpl navState = navigator.impl;
                    // Pops down to nav_home, keeping it, and calls dispatchOnDestinationChanged
                    // only when that pop succeeded; if nav_home is not on the stack, the next
                    // branch navigates to it.
                    boolean canBack = navState.popBackStackInternal(R.id.nav_home, false, false) && navState.dispatchOnDestinationChanged();

                    if (canBack) {
                        return;
                    } else {
                        // العودة للشاشة الرئيسية أو أول تبويب
                        navigator.navigate(R.id.nav_home, null);
                        return; // Handled
                    }
                }
            }

            // Reached on nav_home, or when there is no nav entry, with an empty fragment back
            // stack.
            if (!isBottomShown) {

                setBottomBarVisible(true);

            }

        } catch (Exception e) {
            // Any exception is logged, and the back press then does nothing instead of crashing.
            Log.e("FragmentError", "Error in handleBackNavigation(): " + e.getMessage(), e);
        }
    }

    public final void loadBannerAd() {
        if (adManager == null) return;

        // fl_adplaceholder is preferred, and adContainer is used when it is a ViewGroup and the
        // placeholder is missing.
        ViewGroup container = findViewById(R.id.fl_adplaceholder);
        if (container == null && adContainer instanceof ViewGroup) {
            container = (ViewGroup) adContainer;
        }
        if (container == null) return;

        adManager.refreshConfig();
        if (!adManager.config.bannerEnabled) {
            if (adContainer != null) adContainer.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            return;
        } else {
            if (adContainer != null) adContainer.setVisibility(View.VISIBLE);
        }

        AdsManager ads = adManager;
        ads.refreshConfig();
        ads.bannerContainer = container;
        // Before the SDK is initialized this takes the else branch, which destroys any banner and
        // hides the container.
        if (ads.config.bannerEnabled && ads.sdkInitialized) {
            // The key holds the enabled flag, the unit id and the size, for example "1|X|BANNER".
            // It is kept in bannerAdUnitId, so that field stores this key rather than the unit id.
            String bannerKey = (ads.config.bannerEnabled ? "1" : "0") + "|" + ads.config.bannerId + "|"
                    + ads.config.bannerSize;
            // Reuse the current banner when it already sits in this container with the same settings
            if (ads.bannerView != null && ads.bannerView.getParent() == container && bannerKey.equals(ads.bannerAdUnitId)) {
                container.setVisibility(View.VISIBLE);
            } else {
                ads.destroyBanner();
                String adUnitId = AdsManager.sanitizeAdUnitId(ads.config.bannerId);
                // An id that sanitizes to empty hides the container and creates no AdView.
                if (TextUtils.isEmpty(adUnitId)) {
                    container.setVisibility(View.GONE);
                } else {
                    AdView bannerView = new AdView(activity);
                    bannerView.setAdUnitId(adUnitId);
                    String sizeName = ads.config.bannerSize;
                    if (sizeName == null) {
                        sizeName = "ADAPTIVE_BANNER";
                    }
                    AdSize adSize;
                    switch (sizeName) {
                        case "BANNER":
                            adSize = AdSize.BANNER;
                            break;
                        case "LARGE_BANNER":
                            adSize = AdSize.LARGE_BANNER;
                            break;
                        case "MEDIUM_RECTANGLE":
                            adSize = AdSize.MEDIUM_RECTANGLE;
                            break;
                        case "FULL_BANNER":
                            adSize = AdSize.FULL_BANNER;
                            break;
                        case "LEADERBOARD":
                            adSize = AdSize.LEADERBOARD;
                            break;
                        case "SMART_BANNER":
                            adSize = AdSize.SMART_BANNER;
                            break;
                        // Any unlisted name, including the ADAPTIVE_BANNER fallback, gets an
                        // anchored adaptive size from the screen width in dp. For example, 1080 px
                        // at density 2.75 gives 392.7, which the int cast truncates to 392.
                        default:
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics metrics = new DisplayMetrics();
                            display.getMetrics(metrics);
                            float density = metrics.density;
                            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                                    (int) (metrics.widthPixels / density));
                            break;
                    }
                    bannerView.setAdSize(adSize);
                    bannerView.setAdListener(new BannerAdListener(ads, container));
                    // Old views are cleared so the container holds only the new banner.
                    container.removeAllViews();
                    container.addView(bannerView);
                    container.setVisibility(View.VISIBLE);
                    // Stored so the next call can reuse the banner and onPause, onResume and
                    // onDestroy can act on it.
                    ads.bannerView = bannerView;
                    ads.bannerAdUnitId = bannerKey;
                    // The ad is requested last, after the view is in the hierarchy and its
                    // listener is set.
                    bannerView.loadAd(new AdRequest.Builder().build());
                }
            }
        } else {
            ads.destroyBanner();
            container.setVisibility(View.GONE);
        }
    }
}
