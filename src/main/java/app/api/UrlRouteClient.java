/*
 * Hands every link tapped in a WebView to something outside the WebView and never loads it in
 * place, because shouldOverrideUrlLoading always returns true. Links prefixed external:http go to
 * a plain ACTION_VIEW intent. mailto, sms and tel links go through IntentLauncher with their
 * scheme and intent action. The openExternally flag decides what happens to every other URL.
 */
package app.api;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import tools.IntentLauncher;
import androidx.appcompat.app.AppCompatActivity;

public final class UrlRouteClient extends WebViewClient {

    public final boolean openExternally;

    public final AppCompatActivity host;

    public UrlRouteClient(AppCompatActivity host, boolean openExternally) {

        this.openExternally = openExternally;

        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // With openExternally set, any URL that matches none of the prefixes below, plain http and
        // https included, is passed to IntentLauncher.openUrl.
        if (openExternally) {

            if (url != null && url.startsWith("external:http")) {

                url = url.replace("external:", "");

                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            } else if (url != null && url.startsWith("mailto")) {

                IntentLauncher.openWithScheme(host, "mailto:", Intent.ACTION_SENDTO, url);

            } else if (url != null && url.startsWith("sms")) {

                IntentLauncher.openWithScheme(host, "sms:", Intent.ACTION_SENDTO, url);


            } else if (url != null && url.startsWith("tel")) {

                IntentLauncher.openWithScheme(host, "tel:", Intent.ACTION_DIAL, url);

            } else {

                IntentLauncher.openUrl(host, url);
            }

        } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {

            IntentLauncher.openUrl(host, url);

        } else if (url != null && url.startsWith("external:http")) {

            url = url.replace("external:", "");

            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } else if (url != null && url.startsWith("mailto")) {

            IntentLauncher.openWithScheme(host, "mailto:", Intent.ACTION_SENDTO, url);

        } else if (url != null && url.startsWith("sms")) {

            IntentLauncher.openWithScheme(host, "sms:", Intent.ACTION_SENDTO, url);


        } else if (url != null && url.startsWith("tel")) {

            IntentLauncher.openWithScheme(host, "tel:", Intent.ACTION_DIAL, url);
        }

        return true;
    }
}
