/*
 * Detail screen for one stored content item. onCreate reads a content_id extra, loads the
 * ContentEntity and its category from AppDatabaseHelper, then fills the title, date, view count,
 * description HTML, images, action buttons and a related-items list. content_type_id picks the
 * layout: "30" gets the social-link treatment, "16", "21" and "25" get the labelled button pair,
 * and every other type gets the category title and, when it has an image, a ContentLoader request.
 * Back, up, button and image clicks go to AdDetailRunnable, AdDetailClickListener and
 * ScreenClickListener with integer codes, and back and up first pass through
 * HomeBottom.showInterstitialThen.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import app.util.ScreenUtils;
import app.util.ShareHelper;
import compat.DelegatingHolder;

import language.LocaleHelper;

import permissioncheck.PermissionChecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.AdDetailClickListener;
import app.ui.actions.AdDetailRunnable;
import app.ui.actions.MultiTypeAdapter;

import app.util.AppUtils;

import app.database.AppDatabaseHelper;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.button.MaterialButton;
import app.ui.actions.ScreenClickListener;

import images.ContentUtils;

import web.HtmlLoader;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import widgets.AdContainerView;

import com.google.android.material.snackbar.Snackbar;

import loader.ContentLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import handlers.TouchListener;

import androidx.core.content.ContextCompat;

import app.api.ApiUrls;

import app.api.ToastUtils;

public class ActivityAdDetail extends AppCompatActivity {
    /**
     * Set in onCreate and read by openContentLink, clickLayout and other calls as their host
     * context, so it refers to the most recently created detail screen.
     */
    public static ActivityAdDetail instance = null;
    public static Window activityWindow = null;
    public WebView webView = null;
    /**
     * Filled by loadCategory and passed to custom tabs by openContentLink; it is null until
     * loadCategory has run.
     */
    public String themeColor;
    public View rootView = null;
    public RecyclerView relatedList;
    public LinearLayout relatedLayout, buttonsLayout, imageLayout;
    public AdContainerView loadingView;
    public MaterialButton primaryButton, secondaryButton;
    public MultiTypeAdapter relatedAdapter;
    public ArrayList items = new ArrayList();
    public TextView viewCountView, categoryView, dateView, titleView, updatedView, labelView;
    public ActionBar actionBar;
    public AppDatabaseHelper repository;
    /**
     * Copied from content_description in loadCategory and rendered into webView by HtmlLoader in
     * onCreate.
     */
    public String description;
    /**
     * Stays 0 when the intent carries no extras, and 0 means no repository lookup is made.
     */
    public long contentId;

    public ContentEntity content = null;
    public String categoryId;
    public String categoryName;

    /**
     * Type "21" ignores link and opens ActivityWebView with the hasPreloadedWebView flag; every
     * other type opens link in a custom tab tinted with themeColor. The host is always the static
     * instance, not the activity argument, and activity.content must be non-null.
     */
    public static void openContentLink(ActivityAdDetail activity, String link) {
        if (activity.content.content_type_id.equals("21")) {
            Activity host = ActivityAdDetail.instance;
            Intent intent = new Intent(host, ActivityWebView.class);
            intent.putExtra("hasPreloadedWebView", true);
            host.startActivity(intent);
        } else if (activity.content.content_type_id.equals("25")) {
            AppUtils.openCustomTab(ActivityAdDetail.instance, link, activity.themeColor);
        } else {
            AppUtils.openCustomTab(ActivityAdDetail.instance, link, activity.themeColor);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    /**
     * Handles clicks declared on layout views. The call row needs call permission and a
     * content_url that is neither "-" nor blank; every listed share or social button shares the
     * title with the local ad URL.
     */
    public void clickLayout(View view) {
        switch (view.getId()) {
            case R.id.layout_call:
                if (PermissionChecker.hasCallPermission(ActivityAdDetail.instance)) {
                    if (!content.content_url.equals("-") && !content.content_url.trim().equals("")) {
                        AppUtils.openCustomTab(ActivityAdDetail.instance, content.content_url, null);
                    } else {
                        // Snackbar duration -1 is Snackbar.LENGTH_SHORT.
                        Snackbar.make(rootView, R.string.error_nomobilenumber, -1).show();
                    }
                } else {
                    ToastUtils.showToast(ActivityAdDetail.instance, getString(R.string.noPhoneCallPermission));
                }
                break;
            case R.id.mnuFullScreen:
            case R.id.button_instagram:
            case R.id.tiktok:
            case R.id.button_facebook:
            case R.id.button_telegram:
            case R.id.button_whatsapp:
            case R.id.button_share:
                if (content != null) {
                    ShareHelper.share(this, content.content_title, HomeBottom.preferences.getLocalAdUrl());
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        HomeBottom.showInterstitialThen(this,  new AdDetailRunnable(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new AppDatabaseHelper(this);

        // Set before anything else so the adapter, ContentLoader and image helpers below can use
        // the static reference as their context.
        instance = this;
        // content_id arrives as a string extra and must be a decimal number, because
        // Long.parseLong throws otherwise. With no extras, contentId stays 0, the repository
        // lookup is skipped and the screen closes, as there is nothing to show.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            contentId = Long.parseLong(extras.getString("content_id"));

        activityWindow = getWindow();
        setContentView(R.layout.activity_content_detail);

        if (contentId != 0) {
            // If the lookup returns null, loadCategory dereferences content and throws, so the
            // catch below takes over and hands the same id to ActivityContentDetail.
            content = repository.getContentById(contentId);
            try {
                loadCategory();
            } catch (Exception e) {
                // إذا فشل جلب التصنيف، انتقل إلى شاشة تفاصيل أخرى
                Intent intent = new Intent(instance, ActivityContentDetail.class);
                // The id is passed back as a string because the receiving screen reads content_id
                // the same way this one does.
                intent.putExtra("content_id", String.valueOf(contentId));
                startActivity(intent);
                finish();
                // Returning here skips all view setup, since this instance is finishing.
                return; // أوقف التنفيذ الحالي هنا
            }
        }
        // Reached with content null only when contentId was 0, because a failed lookup has already
        // returned through the catch above.
        if (content == null) {
            finish();
            return;
        }
        rootView = findViewById(android.R.id.content);
        relatedList = findViewById(R.id.related_list);
        relatedLayout = findViewById(R.id.related_relerly);
        buttonsLayout = findViewById(R.id.button_relerly);
        imageLayout = findViewById(R.id.cardview_image);
        loadingView = findViewById(R.id.ad_container_view);
        primaryButton = findViewById(R.id.primary_button);
        secondaryButton = findViewById(R.id.secondary_button);
        webView = findViewById(R.id.webview);
        viewCountView = findViewById(R.id.text_viewno);
        categoryView = findViewById(R.id.text_category);
        dateView = findViewById(R.id.text_date);
        titleView = findViewById(R.id.text_title);
        updatedView = findViewById(R.id.text_updated);
        labelView = findViewById(R.id.txt_buttonlabel);

        // Hidden by default; only types "16", "21", "25" or a "30" item with e1 set make the
        // button row visible again further down.
        buttonsLayout.setVisibility(View.GONE);

        // The related list starts empty and is filled near the end of onCreate once the category
        // query succeeds.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.context = ActivityAdDetail.instance;
        adapter.data = new ArrayList<>();
        relatedAdapter = adapter;

        ScreenUtils.styleStatusBar(this, true);
        actionBar = getSupportActionBar();
        // Action bar theming needs both the bar and the window; the divider tint is best effort
        // and any failure is ignored.
        if (actionBar != null && activityWindow != null) {
            AppUtils.applyThemeToActionBar(getSupportActionBar(), getWindow());
            try {
                int color = ContextCompat.getColor(this,  R.color.color_divider);
                View divider = findViewById(R.id.action_bar_divider);
                if (divider != null) {
                    divider.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            } catch (Exception ignored) {
            }
        }
        try {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        } catch (Exception ignored) {
        }
        // Runs after the action bar theming so the darker status bar and right-to-left window
        // layout are applied last.
        AppUtils.darkenStatusBar(this);
        AppUtils.setRtlLayout(getWindow());
        try {
            // Shows a relative time when AppUtils can parse updatadata, otherwise the raw stored
            // text.
            updatedView.setText(AppUtils.formatRelativeTime(content.updatadata));
        } catch (Exception e) {
            updatedView.setText(content.updatadata);
        }
        // Every type except "30" takes the category name as title; the image branch runs only when
        // content_image is set.
        if (!"30".equals(content.content_type_id)) {
            // ===== الحالة العادية: عرض الأيقونة المرتبطة بالتصنيف =====
            actionBar.setTitle(categoryName);
            labelView.setText(R.string.title_details);
            View fullimageLayout = findViewById(R.id.cardview_full_image);
            fullimageLayout.setVisibility(View.GONE);
            if (content.content_image != null) {
                imageLayout.setVisibility(View.VISIBLE);
                // content_image is a path relative to contentImageBaseUrl; the plain concatenation
                // means the path must carry any separator itself.
                String fullImageUrl = ApiUrls.contentImageBaseUrl + content.content_image;
                ImageView expandedImageView = findViewById(R.id.floating_expanded_image);
                AppUtils.loadImage(getApplicationContext(), expandedImageView, fullImageUrl);
                try {
                    // A failure while fetching or showing the category icon leaves the small image
                    // empty and does not stop the screen.
                    String categoryIconPath = repository.categoryDao.getValue(categoryId, "category_image", "");
                    String fullIconUrl = ApiUrls.contentImageBaseUrl + categoryIconPath;
                    ImageView smallImageView = findViewById(R.id.ImageView);
                    AppUtils.showImage(ActivityAdDetail.instance, smallImageView, fullIconUrl);
                } catch (Exception ignored) {
                }
                loadingView.setVisibility(View.GONE);
                // The loading container is hidden before the request, and the holder is given code
                // 14 together with this activity for the result.
                ContentLoader.load(ActivityAdDetail.instance, String.valueOf(content.content_id), new DelegatingHolder(14, this));
            }
        }
        // Null, empty or a lone "." all count as no description, so the description section is
        // hidden.
        if (content.content_description == null || content.content_description.equals("") || content.content_description.equals(".")) {
            View descriptionLayout = findViewById(R.id.relerly_description);
            if (descriptionLayout != null)
                descriptionLayout.setVisibility(View.GONE);
        }
        // The HTML is still loaded into webView even when its section is hidden, using the
        // description copied in loadCategory.
        HtmlLoader.loadHtml(this, webView, description, 14, true);
        webView.setOnTouchListener(new TouchListener(1));
        // updatadata must contain a space: the text before the first space is shown, so "a b"
        // shows "a"; with no space indexOf returns -1 and substring throws.
        dateView.setText(content.updatadata.substring(0, content.updatadata.indexOf(" ")));
        categoryView.setText(categoryName);
        titleView.setText(content.content_title);
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // English symbols force a comma grouping separator whatever the locale, so 1234567 becomes
        // "1,234,567".
        NumberFormat formatter = new DecimalFormat("#,###,###", otherSymbols);
        String formattedValue;
        try {
            formattedValue = formatter.format(Integer.parseInt(content.content_viewed));
            viewCountView.setText(formattedValue);
        } catch (Exception e) {
            // A view count that is not an integer hides the counter instead of showing raw text.
            viewCountView.setVisibility(View.GONE);
        }
        if (content.content_url != null)
            new Handler(Looper.getMainLooper()).post(new AdDetailRunnable(this, 2));
        if ("16".equals(content.content_type_id) || "21".equals(content.content_type_id) || "25".equals(content.content_type_id)) {
            buttonsLayout.setVisibility(View.VISIBLE);
            primaryButton.setText(content.t2_1);
            secondaryButton.setText(content.t2_2);
            try {
                // The null test comes first so equals is never called on null; an empty-like t2_1
                // hides the whole row, while an empty-like t2_2 hides only the secondary button.
                if (content.t2_1 == null || content.t2_1.equals(".") || content.t2_1.equals("0") || content.t2_1.equals(""))
                    buttonsLayout.setVisibility(View.GONE);
                if (content.t2_2 == null || content.t2_2.equals(".") || content.t2_2.equals("0") || content.t2_2.equals(""))
                    secondaryButton.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            try {
                // The same fixed green that loadCategory stores in themeColor, applied to both
                // buttons and to the full-screen button when the layout has one.
                int buttonColor = Color.parseColor("#1B8A28");
                primaryButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
                secondaryButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
                primaryButton.setTextColor(ContextCompat.getColor(this,  R.color.white));
                secondaryButton.setTextColor(ContextCompat.getColor(this,  R.color.white));
                MaterialButton fullScreenButton = findViewById(R.id.mnuFullScreen);
                if (fullScreenButton != null) {
                    fullScreenButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
                    fullScreenButton.setTextColor(ContextCompat.getColor(this,  R.color.white));
                }
            } catch (Exception e) {
            }
        }
        // Type "30" is a social link. The ad container is hidden, and the primary button is shown
        // only when e1 is set (not null, "0" or blank). content_image goes through
        // ContentUtils.buildImageUrl, and t2_2 is used as the small image URL.
        if ("30".equals(content.content_type_id)) {
            findViewById(R.id.ad_container_view).setVisibility(View.GONE);
            actionBar.setTitle(ActivityAdDetail.instance.getString(R.string.title_social_link));
            labelView.setText(R.string.title_go_link);
            if (content.e1 != null && !content.e1.equals("0") && !content.e1.trim().isEmpty()) {
                buttonsLayout.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(R.string.subscribe_on_youtube);
                secondaryButton.setVisibility(View.GONE);

            }

            String youtubeVideoUrl = content.content_image;
            if (youtubeVideoUrl != null) {
                youtubeVideoUrl = ContentUtils.buildImageUrl(youtubeVideoUrl);
                ImageView expandedImageView = findViewById(R.id.floating_expanded_image);
                AppUtils.loadImage(getApplicationContext(), expandedImageView, youtubeVideoUrl);
            }
            String imageUrl = content.t2_2;
            // Null, blank and "0" all leave the small image untouched.
            if (imageUrl != null && !imageUrl.trim().isEmpty() && !content.t2_2.equals("0")) {
                ImageView smallImageView = findViewById(R.id.ImageView);
                AppUtils.showImage(ActivityAdDetail.instance, smallImageView, content.t2_2);
            }
        }
        try {
            // Queried by categoryId and this item's id; an empty result hides the related section,
            // but the list is still bound.
            ArrayList<ContentEntity> relatedContents = repository.getContentsByCategory(categoryId, String.valueOf(content.content_id));
            if (relatedContents.size() == 0)
                relatedLayout.setVisibility(View.GONE);
            // مسح البيانات القديمة وإضافة الجديدة
            ArrayList<ContentEntity> contentList = repository.getContentsByCategory(categoryId, String.valueOf(content.content_id));

            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            relatedList.setLayoutManager(layoutManager);
            ((ArrayList) relatedAdapter.data).clear();
            relatedAdapter.notifyDataSetChanged();
            ((ArrayList) relatedAdapter.data).addAll(contentList);
            relatedAdapter.notifyDataSetChanged();
            relatedList.setAdapter(relatedAdapter);
        } catch (Exception e) {
            relatedLayout.setVisibility(View.GONE);
        }
        // Both buttons share one listener class and are told apart by codes 0 and 1; the expanded
        // image uses ScreenClickListener with code 2.
        primaryButton.setOnClickListener(new AdDetailClickListener(this, 0));
        secondaryButton.setOnClickListener(new AdDetailClickListener(this, 1));
        findViewById(R.id.floating_expanded_image).setOnClickListener(new ScreenClickListener( 2,this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_content_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // The up arrow goes through the same interstitial path as back, with runnable code 1.
        if (itemId == android.R.id.home) {
            HomeBottom.showInterstitialThen(this,  new AdDetailRunnable(this, 1));
            return true;
        }

        if (itemId == R.id.action_share) {
            if (content != null) {
                // Uses the same title and local ad URL as the share buttons in clickLayout.
                ShareHelper.share(this, content.content_title, HomeBottom.preferences.getLocalAdUrl());
            }
            return true;
        }

        // Toggles the favorite: the current state decides between remove and add and picks the
        // message, icon and analytics action to match. The favorite calls take an int, so
        // content_id must fit in int range.
        if (itemId == R.id.btnFavorite) {
            final boolean isFav = repository.favoriteDao.isFavorite((int) content.content_id);
            int msgId;
            int drawableId;
            String analyticsActionType;

            if (isFav) {
                repository.removeFavorite((int) content.content_id);
                msgId = R.string.removed_from_favorites;
                drawableId = R.drawable.ic_favorite_border;
                analyticsActionType = "REMOVE";
            } else {
                repository.addFavorite((int) content.content_id);
                msgId = R.string.added_to_favorites;
                drawableId = R.drawable.ic_favorite_fill;
                analyticsActionType = "ADD";
            }

            Snackbar.make(rootView, getString(msgId), -1).show();
            item.setIcon(drawableId);
            // Logs "ADD" or "REMOVE" with the content title after the database change.
            AppController.getInstance().logAnalyticsEvent(analyticsActionType, content.content_title);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the WebView with the activity so its page work stops while the screen is hidden.
        if (webView != null)
            webView.onPause();
    }

    @Override
    public final void onResume() {
        // Resumes the WebView that onPause paused; the null check covers a screen that finished in
        // onCreate before webView was found.
        if (webView != null)
            webView.onResume();
        super.onResume();
    }

    /**
     * Fills categoryId, themeColor, categoryName and description from content and the repository.
     * content must be non-null, and onCreate treats any exception thrown here as a reason to
     * switch to ActivityContentDetail.
     */
    public final void loadCategory() {
        categoryId = String.valueOf(content.content_category_id);
        themeColor = "#1B8A28";
        String iconUrl = repository.categoryDao.getValue(categoryId, "category_image", "");
        categoryName = repository.getCategoryTitle(categoryId);
        description = content.content_description;
    }
}
