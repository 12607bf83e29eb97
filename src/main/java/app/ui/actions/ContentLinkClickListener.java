/*
 * Handles taps on the content detail screen's link controls by routing a stored URL string to the
 * matching handler. Mode 0 reads content.content_url and any other mode reads content.e2; both
 * first record a view of the content by its id. The start of the string decides the route: plain
 * http or https goes to the activity's in-app opener, an "external:" prefix goes out through
 * ACTION_VIEW, and further prefixes lead to settings, social links, or mail, SMS and dialer
 * intents.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import app.api.AppHelper;
import tools.IntentLauncher;
import app.util.AppUtils;

public final class ContentLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityContentDetail detail;

    public ContentLinkClickListener(ActivityContentDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        ActivityContentDetail activity = detail;
        switch (mode) {
            case 0: {
                AppHelper.recordContentView(String.valueOf(activity.content.content_id));
                String contentUrl = activity.content.content_url;
                // The tests run in this order, so a plain web link never reaches the external
                // branch; the prefix "external:http" already matches the https form as well.
                if (contentUrl != null && (contentUrl.startsWith("http://") || contentUrl.startsWith("https://"))) {
                    ActivityContentDetail.openContent(activity, contentUrl);
                } else if (contentUrl != null && (contentUrl.startsWith("external:http") || contentUrl.startsWith("external:https:"))) {
                    // Strips the marker so the rest parses as an ordinary URI, e.g.
                    // "external:https:..." becomes "https:...".
                    String content_url = contentUrl.replace("external:", "");
                    ActivityContentDetail.instance.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(content_url)));
                } else if (contentUrl != null && contentUrl.startsWith("provider_settings")) {
                    // Any value beginning with provider_settings opens the system data roaming
                    // settings, whatever follows the prefix.
                    activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                } else {
                    // Every string not matched above, null included, is handed to the social-link
                    // helper.
                    AppUtils.openSocialLinks(ActivityContentDetail.instance, contentUrl);
                }
                break;
            }
            default: {
                AppHelper.recordContentView(String.valueOf(activity.content.content_id));
                String contentUrl = activity.content.e2;

                if (contentUrl != null && (contentUrl.startsWith("http://") || contentUrl.startsWith("https://"))) {
                    ActivityContentDetail.openContent(activity, contentUrl);
                } else if (contentUrl != null && (contentUrl.startsWith("external:http") || contentUrl.startsWith("external:https:"))) {
                    String content_url = contentUrl.replace("external:", "");
                    ActivityContentDetail.instance.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(content_url)));
                } else if (contentUrl != null && contentUrl.startsWith("mailto")) {
                    IntentLauncher.openWithScheme(ActivityContentDetail.instance,
                            "mailto:", Intent.ACTION_SENDTO, contentUrl);
                } else if (contentUrl != null && contentUrl.startsWith("sms")) {
                    IntentLauncher.openWithScheme(ActivityContentDetail.instance,
                            "sms:", Intent.ACTION_SENDTO, contentUrl);
                } else if (contentUrl != null && contentUrl.startsWith("tel")) {
                    IntentLauncher.openWithScheme(ActivityContentDetail.instance,
                            "tel:", Intent.ACTION_DIAL, contentUrl);
                }
                break;
            }
        }
    }
}
