package com.pelvavo.khadamatal.activities.ActShow;

import app.consent.WebClientAdapter;

import language.LocaleHelper;

import app.util.NetworkUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pelvavo.khadamatal.R;
import app.ui.actions.ProgressDialogChromeClient;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController.AlertParams;

import app.listeners.MoreDialogClickListener;

import app.api.WebViewHolder;

/**
 * Activity that displays web content using a WebView.
 * <p>
 * This activity loads a given URL into the WebView and displays it in a loading dialog while the content is being loaded.
 * It supports back navigation within the WebView and uses custom dialogs to show loading progress and handle network availability.
 * </p>
 */
public class ActivityWebView extends Activity {

    public WebView webView;  // WebView instance to display web content
    public ProgressDialog progressDialog;  // Progress dialog shown while loading web content
    public String contentUrl;  // URL of the content to be loaded in the WebView
    public ActivityWebView activity;  // Reference to the current activity instance
    public Bundle extras;  // Bundle containing extra data passed to the activity

    /**
     * Initializes the activity and loads the content into the WebView.
     * <p>
     * The activity checks if a preloaded WebView exists in the cache. If not, a new WebView is initialized.
     * If the network is not available, it shows a toast and finishes the activity.
     * </p>
     *
     * @param savedInstanceState A saved state of the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        extras = getIntent().getExtras();

        // There are two paths. One reuses a WebView held by WebViewHolder without loading a URL.
        // The other uses the layout's WebView and loads contentUrl from the extras.
        if (getIntent().getBooleanExtra("hasPreloadedWebView", false)) {
            webView = WebViewHolder.getInstance().webView;

            if (!NetworkUtils.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            if (webView != null) {
                // A view can have only one parent. The cached WebView must be detached from its
                // previous parent before setContentView, otherwise Android throws
                // IllegalStateException.
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }

                setContentView(webView);
                webView.setWebViewClient(new WebClientAdapter(this, 2));

                // JavaScript and zoom are on, and file access and DOM storage are off. The other
                // path uses the same settings.
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(true);
                settings.setAllowFileAccess(false);
                settings.setDomStorageEnabled(false);

                // This path never calls loadUrl, so whatever the cached view already holds stays
                // on screen.
                showLoadingDialog();
            } else {
                webView = new WebView(this);
                setContentView(webView);
                setTitle(extras.getString(""));
            }
        } else {
            setContentView(R.layout.activity_web_view);

            if (extras != null) {
                contentUrl = extras.getString("contentUrl");
            }

            activity = this;

            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            webView = findViewById(R.id.wb_actShow);
            webView.setWebViewClient(new WebClientAdapter(this, 2));

            // The settings are applied before loadUrl so the first page load already uses them.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setAllowFileAccess(false);
            settings.setDomStorageEnabled(false);

            showLoadingDialog();

            webView.loadUrl(contentUrl);
        }

        // Shows a non-cancelable dialog when there is still no connection. The dialog's only
        // button is handled by MoreDialogClickListener.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Context context = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            AlertParams params = (AlertParams) builder.params;
            params.message = "للمتابعة يجب الاتصال بالانترنت !! ";
            params.cancelable = false;
            builder.setPositiveButton(context.getString(R.string.close), new MoreDialogClickListener(1, context));
            builder.create().show();
        }
    }

    /**
     * Shows a loading dialog while the web content is being loaded into the WebView.
     */
    public final void showLoadingDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.loading_info));
        progressDialog.setIcon(R.mipmap.ic_launcher);
        // The dialog is cancelable, so the user can dismiss it while the page is still loading.
        progressDialog.setCancelable(true);
        progressDialog.show();

        webView.setWebChromeClient(new ProgressDialogChromeClient(this, 1));
    }

    /**
     * Inflates the activity menu when options menu is created.
     *
     * @param menu The options menu.
     * @return true if the menu was created successfully.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contents_menu_webview, menu);
        return true;
    }

    /**
     * Wraps the base context with a locale helper to ensure proper language handling.
     *
     * @param newBase The base context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    /**
     * Handles the selection of items from the options menu.
     *
     * @param item The selected menu item.
     * @return true if the menu item selection was processed.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Steps back through the page history while possible. Otherwise it stops loading, clears
        // the page and leaves the activity.
        if (id == R.id.action_finish) {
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

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles back navigation within the WebView.
     */
    @Override
    public final void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is nothing
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called when the activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }
}
