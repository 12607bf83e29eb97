package app.consent;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavo.khadamatal.activities.ActShow.ActivityWebView;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;
import com.google.android.gms.internal.ads.AdSessionStatePublisher;
import com.google.android.gms.internal.ads.NativeBridgePublisher;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;

import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

/**
 * One client serves four hosts. variant picks the branch and fixes the type target must have: 0
 * ConsentWebView, 1 NativeBridgePublisher, 2 ActivityWebView, 3 ShowWebViewContentActivity. A
 * mismatch throws ClassCastException on the first callback.
 */
public final class WebClientAdapter extends WebViewClient {
    public final int variant;

    /**
     * The host object, fixed at construction and cast to the variant's type inside each callback
     * that uses it.
     */
    public final Object              target;

    /**
     * Takes any KeyEvent.Callback, which Views and Activities both implement, and relies on the
     * caller to pass the variant matching its type; nothing is checked until a callback casts
     * target.
     */
    public WebClientAdapter(KeyEvent.Callback callback, int variant) {
        target = callback;
        this.variant = variant;}

    @Override
    public final void onLoadResource(WebView webView, String url) {
        switch (variant) {
            case 0:
                if (url != null && url.startsWith("consent://")) {
                    ((ConsentWebView) target).form.handleConsentUrl(url);
                    return;
                }
                return;
            default:
                super.onLoadResource(webView, url);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (variant) {
            case 0:
                // wallLoaded only moves from false to true, so the log line and the flag change
                // happen on the first finished page alone; later page loads in the same view do
                // nothing here.
                if (!((ConsentWebView) target).wallLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    ((ConsentWebView) target).wallLoaded = true;
                    return;
                }
                return;
            case 2:
                ActivityWebView activityWebView = (ActivityWebView) target;
                // Dismiss only a dialog that exists and is showing; any exception from dismiss is
                // caught and dropped so the callback never throws, and the branch returns without
                // calling super.
                try {
                    if (activityWebView.progressDialog != null && activityWebView.progressDialog.isShowing()) {
                        activityWebView.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                return;
            case 3:
                ShowWebViewContentActivity showWebViewContentActivity = (ShowWebViewContentActivity) target;
                try {
                    if (showWebViewContentActivity.progressDialog != null && showWebViewContentActivity.progressDialog.isShowing()) {
                        showWebViewContentActivity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (variant) {
            case 2:
                ActivityWebView activityWebView = (ActivityWebView) target;
                // super runs before the dialog is shown; show is skipped when the dialog is null
                // or already showing, so a page start while the dialog is up leaves it as it is.
                super.onPageStarted(webView, url, bitmap);
                try {
                    if (activityWebView.progressDialog != null && !activityWebView.progressDialog.isShowing()) {
                        activityWebView.progressDialog.show();
                    }
                } catch (Exception e) {
                }
                return;
            case 3:
                ShowWebViewContentActivity showWebViewContentActivity = (ShowWebViewContentActivity) target;
                super.onPageStarted(webView, url, bitmap);
                try {
                    if (showWebViewContentActivity.progressDialog != null && !showWebViewContentActivity.progressDialog.isShowing()) {
                        showWebViewContentActivity.progressDialog.show();
                    }
                } catch (Exception e) {
                }
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (variant) {
            case 0:
                ConsentFormImpl consentForm = ((ConsentWebView) target).form;
                // Error code 2 with the parts filled in order, e.g. errorCode -2, failingUrl u and
                // description d give "WebResourceError(-2, u): d"; Locale.US keeps the digits
                // ASCII whatever the device locale.
                ConsentError consentError = new ConsentError(2, String.format(Locale.US, "WebResourceError(%d, %s): %s", Integer.valueOf(errorCode), failingUrl, description));
                // getAndSet(null) takes the listener and clears it in one atomic step, so only the
                // first error reaches it; later errors, or any error once the reference is already
                // null, return silently.
                OnConsentFormLoadFailureListener loadListener = consentForm.loadState.loadListenerRef.getAndSet(null);
                if (loadListener != null) {
                    loadListener.onConsentFormLoadFailure(consentError.toFormError());
                    return;
                }
                return;
            case 2:
                ActivityWebView activityWebView = (ActivityWebView) target;
                try {
                    if (activityWebView.progressDialog != null && activityWebView.progressDialog.isShowing()) {
                        activityWebView.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // After hiding the dialog, the same WebView is pointed at the bundled error page
                // from the app's assets, replacing the failed page.
                webView.loadUrl("file:///android_asset/error.html");
                return;
            case 3:
                ShowWebViewContentActivity showWebViewContentActivity = (ShowWebViewContentActivity) target;
                try {
                    if (showWebViewContentActivity.progressDialog != null && showWebViewContentActivity.progressDialog.isShowing()) {
                        showWebViewContentActivity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                webView.loadUrl("file:///android_asset/error.html");
                return;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (variant) {
            case 1:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(renderProcessGoneDetail.toString());
                stringBuilder.append("for WebView: ");
                stringBuilder.append(webView);
                Log.w("NativeBridge", "WebView renderer gone: ".concat(stringBuilder.toString()));
                // The bridge is read through AdSessionStatePublisher, the type through which
                // getWebView and webViewRef are reached.
                AdSessionStatePublisher bridge = (NativeBridgePublisher) target;
                // webViewRef is cleared only when the dead WebView is the one getWebView() returns;
                // the log says no further events follow.
                if (bridge.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.webViewRef = new WeakReference<>(null);
                }
                // The dead WebView is destroyed whether or not it belonged to this bridge, and
                // true is returned so the system treats the renderer crash as handled instead of
                // killing the app process.
                webView.destroy();
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        switch (variant) {
            case 0:
                String uri = webResourceRequest.getUrl().toString();
                ConsentWebView consentWebView = (ConsentWebView) target;
                if (uri != null && uri.startsWith("consent://")) {
                    consentWebView.form.handleConsentUrl(uri);
                    return true;
                }
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }
    }

    public WebClientAdapter(NativeBridgePublisher bridge) {
        this.variant = 1;
        Objects.requireNonNull(bridge);
        this.target = bridge;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (variant) {
            case 0:
                ConsentWebView consentWebView = (ConsentWebView) target;
                if (url != null && url.startsWith("consent://")) {
                    consentWebView.form.handleConsentUrl(url);
                    return true;
                }
                return false;
            case 2:
                ActivityWebView activityWebView = (ActivityWebView) target;
                // Three routes, all returning true so the WebView never navigates on its own: an
                // external:http URL has every "external:" removed and goes to an ACTION_VIEW
                // intent started from the view's context, a plain http or https URL is loaded into
                // this same view, and anything else, null included, goes to
                // AppUtils.openSocialLinks with the host activity.
                if (url != null && url.startsWith("external:http")) {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("external:", ""))));
                } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    webView.loadUrl(url);
                } else {
                    AppUtils.openSocialLinks(activityWebView.activity, url);
                }
                return true;
            case 3:
                ShowWebViewContentActivity showWebViewContentActivity = (ShowWebViewContentActivity) target;
                if (url != null && url.startsWith("external:http")) {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("external:", ""))));
                } else if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
                    AppUtils.openSocialLinks(showWebViewContentActivity.activity, url);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
