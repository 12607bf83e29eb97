/*
 * Handles taps on the provider action buttons of a category screen. One class serves all three
 * buttons: the kind value given at construction decides whether a tap opens the provider's FAQ
 * category, its locations category, or its official app. CategoryFragment creates one instance per
 * button, with kinds 0, 1 and 2.
 */
package app.categories;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavo.khadamatal.platform.model.ProviderHub;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;
    public final ProviderHub hub;
    /**
     * Set at construction: 0 opens the FAQ category, 1 opens the locations category, and any other
     * value opens the official app or its web page.
     */
    public final int kind;

    public CategoryClickListener(CategoryFragment fragment, ProviderHub hub, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.hub = hub;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        CategoryFragment fragment;
        switch (kind) {
            case 0:
                fragment = this.fragment;
                fragment.openCategory(hub.faqCategoryId);
                break;
            case 1:
                fragment = this.fragment;
                fragment.openCategory(hub.locationsCategoryId);
                break;
            default:
                fragment = this.fragment;
                // With no host activity nothing can be launched, so the tap is ignored.
                if (fragment.activity != null) {
                    ProviderHub hub = this.hub;
                    if (hub.officialAppPackage != null &&
                            !hub.officialAppPackage.isEmpty()) {
                        try {
                            // getPackageInfo throws when the package is not installed, which jumps
                            // to the catch and skips the launch. A startActivity that throws lands
                            // in the same catch, so both cases reach the URL fallback.
                            fragment.activity.getPackageManager().getPackageInfo(hub.officialAppPackage, 0);
                            intent = fragment.activity.getPackageManager().getLaunchIntentForPackage(hub.officialAppPackage);
                            // A package with no launcher entry yields a null intent, and the code
                            // then falls through to the URL instead of returning.
                            if (intent != null) {
                                fragment.activity.startActivity(intent);
                                return;
                            }
                        } catch (Exception ignored) {
                            // not installed; fall back to the URL below
                        }
                    }
                    // Reached when there is no package name, the package is missing, it has no
                    // launch intent, or the launch failed. A null or empty URL leaves the tap with
                    // no effect.
                    if (hub.officialAppUrl != null &&
                            !hub.officialAppUrl.isEmpty())
                        fragment.activity.startActivity(
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse(hub.officialAppUrl)));
                }
                break;
        }
    }
}
