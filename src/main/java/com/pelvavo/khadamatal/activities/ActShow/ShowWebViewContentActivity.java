/*
 * Shows a page in a WebView, taking its URL and optional title from intent extras, with a
 * non-cancelable progress dialog opened before loading starts. onCreate checks the URL and the
 * network first and finishes early if either check fails, before webView is assigned. System back
 * and the toolbar arrow both open a confirmation dialog instead of leaving. The options-menu back
 * item steps back through WebView history, or clears the page and leaves without that dialog.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import app.consent.WebClientAdapter;

import language.LocaleHelper;

import app.util.NetworkUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.actions.DismissDialogClickListener;
import app.ui.actions.WebViewDialogClickListener;

import com.pelvavo.khadamatal.R;
import app.ui.actions.ProgressDialogChromeClient;

import androidx.appcompat.app.AppCompatActivity;

public class ShowWebViewContentActivity extends AppCompatActivity {

    // ==========================================
    // STATE VARIABLES
    // ==========================================
    public WebView webView;
    /**
     * Shown in onCreate and handed to nothing directly; this class never dismisses it itself.
     */
    public ProgressDialog progressDialog;
    public String contentUrl;
    /**
     * Set to this in onCreate and used as the context for the validation toasts and the network
     * check.
     */
    public ShowWebViewContentActivity activity;

    // ==========================================
    // LIFECYCLE METHODS
    // ==========================================
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    /**
     * Does not call super, so system back never finishes the activity by itself.
     */
    @Override
    public final void onBackPressed() {
        // Leaving is left to the dialog's "yes" button (WebViewDialogClickListener finishes).

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.exit_title))
                .setMessage(getString(R.string.content_page_exit_msg))
                .setPositiveButton(getString(R.string.yes), new WebViewDialogClickListener(this))
                .setNegativeButton(getString(R.string.cancel), new DismissDialogClickListener())
                .create()
                .show();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view_content);

        // The screen stays on while the page is open, and the layout is forced right-to-left
        // whatever the locale.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // ==========================================
        // TOOLBAR SETUP
        // ==========================================
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(R.string.content_page_title);
            }
            toolbar.setNavigationIcon(R.drawable.ic_arrow_right_thick_white_24dp);
            // The navigation arrow goes through onBackPressed, so it shows the same exit dialog.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        // ==========================================
        // INTENT DATA HANDLING & VALIDATION
        // ==========================================
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Support multiple key names for the URL
            contentUrl = extras.getString("content_url");
            // "content_url" wins; "contentUrl" is read only when the first is missing or blank.
            if (contentUrl == null || contentUrl.trim().isEmpty()) {
                contentUrl = extras.getString("contentUrl");
            }

            String titleFromIntent = extras.getString("title");
            // The title extra replaces the default title only when the toolbar produced an action
            // bar.
            if (titleFromIntent != null && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(titleFromIntent);
            }
        }

        activity = this;

        if (contentUrl == null || contentUrl.trim().isEmpty()) {
            Toast.makeText(activity, R.string.msg_invalid_url, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // ==========================================
        // WEBVIEW CONFIGURATION
        // ==========================================
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebClientAdapter(this, 3));

        WebSettings settings = webView.getSettings();
        // JavaScript and zoom are on, while file access and DOM storage are off.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(false);

        // ==========================================
        // PROGRESS DIALOG SETUP
        // ==========================================
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_message));
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setCancelable(false);
        // Shown before the chrome client is set and loadUrl runs, so it covers the page from the
        // start of loading.
        progressDialog.show();

        webView.setWebChromeClient(new ProgressDialogChromeClient(this, 2));

        webView.loadUrl(contentUrl);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_activity, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // With history left, only one page goes back. Otherwise loading stops and the page is
        // blanked. The superclass onBackPressed is called, not the override, so no dialog appears,
        // and then the activity finishes.
        if (id == R.id.action_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.stopLoading();
                webView.loadUrl("");
                webView.reload();
                super.onBackPressed();
                finish();
            }
        }
        // Every item, action_back included, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
