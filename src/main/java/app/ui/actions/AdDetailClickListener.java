/*
 * Records a content view for the ad-detail item, then routes one of its links by prefix. Plain web
 * links open inside the app, "external:" links open in an outside viewer, and the rest go to
 * settings, social-link handling or a mailto, sms or tel intent. The action fixed at construction
 * picks the field that is read: 0 reads content_url, and any other value reads e2.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;

import app.api.AppHelper;
import app.util.AppUtils;
import tools.IntentLauncher;

public final class AdDetailClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityAdDetail activity;

    public AdDetailClickListener(ActivityAdDetail activityAdDetail, int i) {
        this.action = i;
        this.activity = activityAdDetail;
    }

    @Override
    public final void onClick(View view) {
        ActivityAdDetail activityAdDetail = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                // The view is recorded before any link is checked, so it is counted even when the
                // link is null or matches no branch.
                AppHelper.recordContentView(String.valueOf(activityAdDetail.content.content_id));
                String str = activityAdDetail.content.content_url;
                if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                    ActivityAdDetail.openContentLink(activityAdDetail, str);
                } else if (str != null && (str.startsWith("external:http") || str.startsWith("external:https:"))) {
                    ActivityAdDetail.instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str.replace("external:", ""))));
                } else if (str != null && str.startsWith("provider_settings")) {
                    activityAdDetail.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                } else {
                    // Null and every other value, including custom schemes, end up here with the
                    // raw string.
                    AppUtils.openSocialLinks(ActivityAdDetail.instance, str);
                }
                return;
            default:
                // Any action other than 0 reads e2 and also offers mail, sms and phone links.
                AppHelper.recordContentView(String.valueOf(activityAdDetail.content.content_id));
                String link = activityAdDetail.content.e2;
                if (link != null && (link.startsWith("http://") || link.startsWith("https://"))) {
                    ActivityAdDetail.openContentLink(activityAdDetail, link);
                } else if (link != null && (link.startsWith("external:http") || link.startsWith("external:https:"))) {
                    ActivityAdDetail.instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link.replace("external:", ""))));
                } else if (link != null && link.startsWith("mailto")) {
                    // The scheme, intent action and raw link go to IntentLauncher: "mailto" and
                    // "sms" use SENDTO.
                    IntentLauncher.openWithScheme(ActivityAdDetail.instance, "mailto:", "android.intent.action.SENDTO", link);
                } else if (link != null && link.startsWith("sms")) {
                    IntentLauncher.openWithScheme(ActivityAdDetail.instance, "sms:", "android.intent.action.SENDTO", link);
                } else if (link != null && link.startsWith("tel")) {
                    // Phone links use DIAL, so the number is shown to the user and not called. A
                    // value matching no prefix, or null, does nothing beyond the recorded view.
                    IntentLauncher.openWithScheme(ActivityAdDetail.instance, "tel:", "android.intent.action.DIAL", link);
                }
                return;
        }
    }
}
