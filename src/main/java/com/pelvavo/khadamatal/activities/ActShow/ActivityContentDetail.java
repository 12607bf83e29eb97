/*
 * Shows one content item in full: onCreate looks up the views and checks the network, then either
 * binds a copy from the local database or shows the loading state and requests the item from the
 * server. bindContent fills the header, images, HTML description, metadata and type-specific
 * buttons, then requests related items from the same category. The static instance and window, set
 * in onCreate, are read by other methods and by openContent. The content field must be set before
 * bindContent, sharing or the favorite toggle can use it. Back and home both go through
 * HomeBottom.showInterstitialThen with a ContentDetailRunnable.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import app.util.ScreenUtils;
import app.util.ShareHelper;
import compat.DelegatingHolder;

import language.LocaleHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.actions.ContentDetailResponseListener;
import app.ui.actions.ContentDetailRunnable;
import app.ui.actions.ContentLinkClickListener;
import app.ui.actions.DetailClickListener;
import app.ui.actions.MoveTouchListener;

import app.adapter.ContentListAdapter;

import app.util.AppUtils;

import app.database.AppDatabaseHelper;
import app.database.ContentDao;

import widgets.AdContainerView;

import app.api.RawResponseRequest;
import app.api.ApiUrls;
import app.api.ToastUtils;

import app.util.NetworkUtils;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import web.HtmlLoader;

import images.ContentUtils;

import loader.ContentLoader;

public class ActivityContentDetail extends AppCompatActivity {

    public ContentEntity content = null;
    /**
     * Set in onCreate before setContentView; applyTint does nothing while it is null.
     */
    public static Window window;
    public AppDatabaseHelper dbHelper;
    /**
     * Set in onCreate as its second step; static helpers, listeners and the adapter reach the
     * current screen through it, and each new detail screen overwrites it.
     */
    public static ActivityContentDetail instance;
    public final String logTag = "ActivityContentDetailLog";
    /**
     * Created empty in onCreate and passed by reference to the related adapter, so the adapter
     * sees the list that later fills it.
     */
    public ArrayList relatedItems;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout   noInternetLayout, snackbarAnchor;
    public RecyclerView relatedList;
    public WebView webView = null;
    public ActionBar titleBar;
    /**
     * Stays 0 when the intent has no extras, and onCreate then loads nothing.
     */
    public long contentId;
    public ArrayList entries = new ArrayList();
    public String categoryId, categoryName;
    public String accentColor;
    public LinearLayout retryLayout, buttonLayout, imageLayout;
    public MaterialButton primaryButton, secondaryButton;
    public View loadingOverlay, progressView;
    public String description;
    public ContentListAdapter relatedAdapter;
    public AdContainerView mediaView;
    // UI Elements
    public TextView viewCountView, categoryView, dateView, titleView, updateDateView, subtitleView;

    /**
     * Branches on the type of the item held by the given activity, so its content must be
     * non-null. Type "21" opens ActivityWebView with hasPreloadedWebView set, started from the
     * static instance rather than the argument. Type "25" and every other type open content_id in
     * a custom tab tinted with accentColor.
     */
    public static void openContent(ActivityContentDetail activity, String content_id) {

        if (activity.content.content_type_id.equals("21")) {
            Activity activityContentDetail = ActivityContentDetail.instance;
            Intent intent = new Intent(activityContentDetail, ActivityWebView.class);
            // Set the flag to indicate pre-loaded content
            intent.putExtra("hasPreloadedWebView", true);
            activityContentDetail.startActivity(intent);

        } else if (activity.content.content_type_id.equals("25")) {
            AppUtils.openCustomTab(ActivityContentDetail.instance, content_id, activity.accentColor);
        } else {
            AppUtils.openCustomTab(ActivityContentDetail.instance, content_id, activity.accentColor);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Every resource lookup in this screen goes through the context returned by LocaleHelper.
        super.attachBaseContext(LocaleHelper.wrapContext(base));
    }

    /**
     * Expects content to be set and the views looked up by onCreate. It ends the loading state
     * first, so the filled layout becomes visible.
     */
    public final void bindContent() {
        showLoading(false);
        // 1. Data Preparation
        categoryId = String.valueOf(content.content_category_id);
        // Parsed later by Color.parseColor to tint the action buttons.
        accentColor = "#1B8A28";
        dbHelper.categoryDao.getValue(categoryId, "category_image", "");
        categoryName = dbHelper.getCategoryTitle(categoryId);
        description = content.content_description;
        // Built only after categoryId is set, because buildRelatedAdapter reads the category's
        // item count through it.
        relatedAdapter = buildRelatedAdapter();
        applyTint();

        // 2. Basic Info Setup
        if (content != null) {
            try {
                if (updateDateView != null) {
                    // If formatRelativeTime throws, the catch shows the raw updatadata string
                    // instead.
                    updateDateView.setText(AppUtils.formatRelativeTime(content.updatadata));
                }
            } catch (Exception e) {
                if (updateDateView != null) {
                    updateDateView.setText(content.updatadata);
                }
            }

            // safeString makes a null type count as "not 30"; type 30 gets its own header in step
            // 5.
            if (!safeString(content.content_type_id).equals("30")) {
                if (titleBar != null) {
                    titleBar.setTitle(categoryName);
                }
                if (subtitleView != null) {
                    subtitleView.setText(R.string.title_details);
                }
                View hiddenView = findViewById(R.id.cardview_full_image);
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }

                // The hero image URL is the image base URL plus content_image. The category image
                // goes into the ImageView, the media container is hidden and the view-count load
                // starts, but only when the image card exists.
                if (content.content_image != null) {
                    if (imageLayout != null) {
                        imageLayout.setVisibility(View.VISIBLE);
                        setupHeroImage(ApiUrls.contentImageBaseUrl + content.content_image);
                        setupAdContainerImage();
                        mediaView.setVisibility(View.GONE);
                        setUpViewCount();
                    }
                }
            }

            // Description Handling
            if (content.content_description == null || content.content_description.equals("") || content.content_description.equals(".")) {
                // Hides the description card for null, empty or "." text; the same text still goes
                // to the WebView below.
                View cardView = findViewById(R.id.relerly_description);
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
            }

            // HTML content
            loadHtmlContent(description);

            // Metadata
            if (dateView != null) {
                // Keeps the text before the first space, e.g. "X Y" shows "X". The value must
                // contain a space, since indexOf returns -1 otherwise and substring(0, -1) throws.
                dateView.setText(content.updatadata.substring(0, content.updatadata.indexOf(" ")));
            }
            if (categoryView != null) {
                categoryView.setText(categoryName);
            }
            if (titleView != null) {
                titleView.setText(content.content_title);
            }

            // View Count Formatting
            DecimalFormat df = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.ENGLISH));
            try {
                // Groups thousands with commas whatever the locale, e.g. "1234567" becomes
                // "1,234,567". A null, non-numeric or beyond-int value makes parseInt throw, and
                // the count is hidden.
                viewCountView.setText(df.format(Integer.parseInt(content.content_viewed)));
            } catch (Exception e) {
                viewCountView.setVisibility(View.GONE);
            }
        }

        // 3. URL Content Handling
        if (content.content_url != null) {
            // Posting to the main looper runs ContentDetailRunnable mode 2 after bindContent has
            // returned, once the views above are set.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ContentDetailRunnable(this, 2));
        }

        // 4. Action Buttons Logic
        if ("16".equals(content.content_type_id) || "21".equals(content.content_type_id) || "25".equals(content.content_type_id)) {
            // Types 16, 21 and 25 show the button row labelled with t2_1 and t2_2. The labels are
            // set before the checks, and the checks then hide the whole row when t2_1 is null,
            // ".", "0" or empty. The same check on t2_2 hides only the secondary button.
            buttonLayout.setVisibility(View.VISIBLE);
            primaryButton.setText(content.t2_1);
            secondaryButton.setText(content.t2_2);
            try {
                if (content.t2_1 == null || content.t2_1.equals(".") || content.t2_1.equals("0") || content.t2_1.equals("")) buttonLayout.setVisibility(View.GONE);
                if (content.t2_2 == null || content.t2_2.equals(".") || content.t2_2.equals("0") || content.t2_2.equals("")) secondaryButton.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            // Theme application
            try {
                // If accentColor does not parse, the catch skips all tinting below, and the
                // buttons keep their default colors.
                int colorInt = Color.parseColor(accentColor);
                primaryButton.setBackgroundTintList(ColorStateList.valueOf(colorInt));
                secondaryButton.setBackgroundTintList(ColorStateList.valueOf(colorInt));
                primaryButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                secondaryButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                MaterialButton btnRetry = findViewById(R.id.mnuFullScreen);
                if (btnRetry != null) {
                    btnRetry.setBackgroundTintList(ColorStateList.valueOf(colorInt));
                    btnRetry.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
            } catch (Exception ignored) {
            }
        }

        // 5. Content type 30
        if (content.content_type_id != null && content.content_type_id.equals("30")) {
            // Type 30 replaces the media container with a social-link header. A non-empty e1 other
            // than "0" shows only the primary button, labelled for subscribing. The cover image
            // URL comes from ContentUtils.buildImageUrl rather than the base URL, and t2_2 is used
            // as the ImageView's image source.
            findViewById(R.id.media_container).setVisibility(View.GONE);
            if (titleBar != null) {
                titleBar.setTitle(instance.getString(R.string.title_social_link));
            }
            if (subtitleView != null) {
                subtitleView.setText(R.string.title_go_link);
            }

            if (content.e1 != null && !content.e1.equals("0") && !content.e1.trim().isEmpty()) {
                buttonLayout.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(R.string.subscribe_on_youtube);
                secondaryButton.setVisibility(View.GONE);
            }

            if (content.content_image != null) {
                String customImageUrl = ContentUtils.buildImageUrl(content.content_image);
                AppUtils.loadImage(getApplicationContext(), findViewById(R.id.floating_expanded_image), customImageUrl);
            }

            if (content.t2_2 != null && !content.t2_2.trim().isEmpty() && !content.t2_2.equals("0")) {
                AppUtils.showImage(instance, findViewById(R.id.ImageView), content.t2_2);
            }
        }

        // 6. Related Content List
        int relatedItemsCount = 4;
        try {
        if (categoryId != null) {
            // Reads the category's content_id_item column with "4" as default, e.g. stored "6"
            // gives 6. Any parse failure keeps 4; here the value is only logged.
            relatedItemsCount = Integer.parseInt(dbHelper.categoryDao.getValue(categoryId, "content_id_item", "4"));
        }
        } catch (Exception ignored){
            relatedItemsCount = 4;
        }
        Log.e(logTag, "getcategory_id_item ==: " + relatedItemsCount);
        relatedList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        relatedList.setAdapter(relatedAdapter);

        // Requests the first page (last_id=0) of up to 14 items in this category. Mode 2 handles
        // the response and mode 3 the error. Every call goes through the app's one request queue.
        String url = ApiUrls.categoryContentUrl + "?category_id=" + categoryId + "&last_id=0&limit=14&api_key=YOUR_API_KEY";
        RawResponseRequest req = new RawResponseRequest(url, instance,
                new ContentDetailResponseListener(this, 2),
                new ContentDetailResponseListener(this, 3));
        AppController.getInstance().addToRequestQueue(req);

        // Modes 0 and 1 tie the primary and secondary buttons to their links; mode 1 of
        // DetailClickListener handles taps on the hero image.
        primaryButton.setOnClickListener(new ContentLinkClickListener(this, 0));
        secondaryButton.setOnClickListener(new ContentLinkClickListener(this, 1));
        findViewById(R.id.floating_expanded_image).setOnClickListener(new DetailClickListener(this, 1));
    }

    private void setUpViewCount() {
        // Passes the id as a string and a DelegatingHolder with code 15 that refers back to this
        // activity.
        ContentLoader.load(instance, String.valueOf(content.content_id), new DelegatingHolder(15, this));
    }

    /**
     * Does nothing when the layout has no WebView. Otherwise the HTML goes through HtmlLoader with
     * 14 and true, and MoveTouchListener handles touches on the WebView.
     */
    private void loadHtmlContent(String htmlContent) {
        if (webView != null) {
            HtmlLoader.loadHtml(this, webView, htmlContent, 14, true);
            webView.setOnTouchListener(new MoveTouchListener());
        }
    }

    /**
     * Runs only when both the action bar and the static window are set. In onCreate both are
     * assigned before this is called, but a theme without an action bar leaves titleBar null.
     * Failures while tinting the divider are ignored.
     */
    public final void applyTint() {
        if (titleBar != null && window != null) {
            AppUtils.applyThemeToActionBar(getSupportActionBar(), getWindow());
            try {
                int tintColor = ContextCompat.getColor(this, R.color.color_divider);
                View tintedView = findViewById(R.id.action_bar_divider);
                if (tintedView != null) {
                    tintedView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * true hides the main layout and shows both the progress view and the overlay; false does the
     * reverse. All three views must exist.
     */
    public final void showLoading(boolean isLoading) {
        if (isLoading) {
            coordinatorLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    // --- Helper Methods for Setup ---
    private void setupHeroImage(String imageUrl) {
        ImageView imgView = findViewById(R.id.floating_expanded_image);
        AppUtils.loadImage(getApplicationContext(), imgView, imageUrl);
    }

    private void setupAdContainerImage() {
        try {
            // A missing category_image gives the default "", so the URL is just the base URL; any
            // exception skips the image.
            String imageUrl = ApiUrls.contentImageBaseUrl + dbHelper.categoryDao.getValue(categoryId, "category_image", "");
            AppUtils.showImage(instance, findViewById(R.id.ImageView), imageUrl);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same lookup as step 6 of bindContent, e.g. "6" gives 6 and "abc" or a null
     * categoryId gives 4, and stores it as the adapter's contentType. It also sets the static
     * ContentListAdapter.detailActivity, which is shared by every adapter instance.
     */
    private ContentListAdapter buildRelatedAdapter() {
        int itemCount = 4;
        try {
        if (categoryId != null) {
            itemCount = Integer.parseInt(dbHelper.categoryDao.getValue(categoryId, "content_id_item", "4"));
        }
        } catch (Exception ignored){
            itemCount = 4;
        }

        ContentListAdapter adapter = new ContentListAdapter(2);
        ContentListAdapter.detailActivity = instance;
        adapter.items = relatedItems;
        adapter.contentType = itemCount;
        return adapter;
    }

    /**
     * Maps null to "" so equals checks can run on possibly missing fields.
     */
    private static String safeString(String s) {
        return s == null ? "" : s;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // dbHelper and instance come first because the network check and the requests below use
        // instance. The window is stored before the layout is inflated.
        super.onCreate(savedInstanceState);
        dbHelper = new AppDatabaseHelper(this);
        instance = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Long.parseLong throws NumberFormatException when the content_id extra is missing or
            // not numeric.
            contentId = Long.parseLong(bundle.getString("content_id"));
        }

        window = getWindow();
        setContentView(R.layout.activity_content_detail);

        noInternetLayout = findViewById(R.id.layout_no_internet);
        snackbarAnchor = findViewById(R.id.snackbar_anchor);
        coordinatorLayout = findViewById(R.id.main_content);
        loadingOverlay = findViewById(R.id.loading_overlay);
        progressView = findViewById(R.id.progress_view);
        relatedList = findViewById(R.id.related_list);
        retryLayout = findViewById(R.id.retry_layout);
        buttonLayout = findViewById(R.id.button_relerly);
        imageLayout = findViewById(R.id.cardview_image);
        mediaView = findViewById(R.id.media_container);
        primaryButton = findViewById(R.id.primary_button);
        secondaryButton = findViewById(R.id.secondary_button);
        webView = findViewById(R.id.webview);
        viewCountView = findViewById(R.id.text_viewno);
        categoryView = findViewById(R.id.text_category);
        dateView = findViewById(R.id.text_date);
        titleView = findViewById(R.id.text_title);
        updateDateView = findViewById(R.id.text_updated);
        subtitleView = findViewById(R.id.txt_buttonlabel);

        // The button row stays hidden until bindContent decides it applies to the content type.
        buttonLayout.setVisibility(View.GONE);

        // Must exist before bindContent builds the adapter around it.
        relatedItems = new ArrayList<>();

        ScreenUtils.styleStatusBar(this, true);
        titleBar = getSupportActionBar();
        applyTint();
        try {
            // A failure to set the transition animations is ignored, and the screen still opens.
            overridePendingTransition(R.anim.present, R.anim.remove);
        } catch (Exception ex) {
        }

        AppUtils.darkenStatusBar(this);
        AppUtils.setRtlLayout(getWindow());

        // Offline, the content area is swapped for the no-internet layout and a snackbar is shown.
        // Duration 0 is Snackbar.LENGTH_LONG, and its Retry action runs DetailClickListener mode
        // 0. The early return means no content is read or requested.
        if (!(NetworkUtils.isNetworkAvailable(instance))) {
            noInternetLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            Snackbar messageBar = Snackbar.make(snackbarAnchor, R.string.no_internet_connection, 0);
            messageBar.setAction(R.string.retry, new DetailClickListener(this, 0));
            int color = getResources().getColor(R.color.colorSnackAction);
            ((SnackbarContentLayout) messageBar.view.getChildAt(0)).getActionView().setTextColor(color);
            messageBar.show();
            return;
        }

        if(contentId != 0) {
            // Use the stored copy when there is one, otherwise load it from the server
            content = dbHelper.getContentById(contentId);
            if (content != null) {
                bindContent();
            } else {

                String content_id = String.valueOf(contentId);

                // The loading state stays until a response arrives; bindContent's first step
                // clears it.
                showLoading(true);

                String url_ContentID_Content = ApiUrls.contentDetailsUrl + "?content_id=" + content_id + "&api_key=YOUR_API_KEY";

                // Listener modes 0 and 1 sit in the same response and error positions as the
                // related-items request in bindContent.
                RawResponseRequest getcategorycontent = new RawResponseRequest(url_ContentID_Content, ActivityContentDetail.instance,
                        new ContentDetailResponseListener(this, 0),
                        new ContentDetailResponseListener(this, 1));

                AppController.getInstance().addToRequestQueue(getcategorycontent);
            }
        }
    }

    /**
     * layout_call needs a network connection and a content_url that is not "-" or blank, and it
     * opens that URL in an untinted custom tab. content and its URL must be non-null here. Every
     * share button sends the title with HomeBottom's local ad URL, not the content's own URL.
     */
    public void clickLayout(View v) {
        switch (v.getId()) {
            case R.id.layout_call:
                if (NetworkUtils.isNetworkAvailable(instance)) {
                    if (content.content_url.equals("-") || content.content_url.trim().equals("")) {
                        Snackbar.make(coordinatorLayout, R.string.content_no_link, -1).show();
                    } else {
                        AppUtils.openCustomTab(instance, content.content_url, null);
                    }
                } else {
                    ToastUtils.showToast(instance, getString(R.string.no_internet_connection));
                }
                break;
            case R.id.mnuFullScreen:
            case R.id.tiktok:
            case R.id.button_whatsapp:
            case R.id.button_instagram:
            case R.id.button_share:
            case R.id.button_facebook:
            case R.id.button_telegram:
                if (content != null) {
                    ShareHelper.share(this, content.content_title, HomeBottom.preferences.getLocalAdUrl());
                } else {
                    Snackbar.make(coordinatorLayout, R.string.content_not_loaded, -1).show();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        // The WebView resumes before super.onResume, and in onPause it pauses only after
        // super.onPause.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // This code is executed whenever the back button is pressed.
        HomeBottom.showInterstitialThen( ActivityContentDetail.this, new ContentDetailRunnable(this, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow takes the same interstitial path, but with runnable mode 0.
            HomeBottom.showInterstitialThen( ActivityContentDetail.this, new ContentDetailRunnable(this, 0));
            return true;
        }else if (id == R.id.action_share) {
            if (content != null) {
                ShareHelper.share(this, content.content_title, HomeBottom.preferences.getLocalAdUrl());
            } else {
                Snackbar.make(coordinatorLayout, R.string.content_not_loaded, -1).show();
            }
            return true;
        } else if (id == R.id.action_favorite) {
            // Toggle this content in the user's personal list of favorite items.
            if (content != null) {
                try {
                    // The long id is cast to int for the favorite table. Adding writes the
                    // favorite, then an article_ids row with cloud_id, then the full content row,
                    // so the saved copy matches what is on screen. Any exception is swallowed, and
                    // then the icon and snackbar for that step are not updated.
                    if (dbHelper.favoriteDao.isFavorite((int)content.content_id)) {
                        dbHelper.removeFavorite((int)content.content_id);
                        Snackbar.make(coordinatorLayout, getString(R.string.remove_favorite), -1).show();
                        item.setIcon(R.drawable.ic_favorite_border);
                        AppController.getInstance().logAnalyticsEvent("REMOVE", content.content_title);
                    } else {
                        dbHelper.addFavorite((int)content.content_id);
                        SQLiteDatabase writableDatabase = dbHelper.contentDao.helper.getWritableDatabase();
                        ContentValues values = ContentDao.contentToValues(content);
                        ContentValues idValues = new ContentValues();
                        idValues.put("cloud_id", Long.valueOf(content.content_id));
                        // CONFLICT_IGNORE keeps an existing id row. CONFLICT_REPLACE overwrites the
                        // stored content row with the current values.
                        writableDatabase.insertWithOnConflict("article_ids", null, idValues, SQLiteDatabase.CONFLICT_IGNORE);
                        writableDatabase.insertWithOnConflict("content", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        Snackbar.make(coordinatorLayout, getString(R.string.added_favorite), -1).show();
                        item.setIcon(R.drawable.ic_favorite_fill);
                        AppController.getInstance().logAnalyticsEvent("ADD", content.content_title);
                    }
                } catch (Exception ignored) {
                }
            } else {
                Snackbar.make(coordinatorLayout, R.string.content_not_loaded, -1).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
