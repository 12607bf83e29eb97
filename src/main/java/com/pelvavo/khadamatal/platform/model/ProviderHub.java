package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

/**
 * Provider hub metadata; presence of the optional fields drives what the hub screen shows.
 */
@Keep
public class ProviderHub {

    public String faqCategoryId;
    public String locationsCategoryId;
    public String monochromeLogo;
    public String logo;
    /** Android package name of the official app. */
    public String officialAppPackage;
    /** Store URL of the official app. */
    public String officialAppUrl;


    public boolean hasFaq() {
        // An empty id counts as absent, the same as null.
        return faqCategoryId != null && !faqCategoryId.isEmpty();
    }
    public boolean hasLocations() {
        return locationsCategoryId != null && !locationsCategoryId.isEmpty();
    }
    public boolean hasLogo() {
        // Either logo counts. This is true exactly when preferredLogo returns non-null.
        return (monochromeLogo != null && !monochromeLogo.isEmpty())
            || (logo != null && !logo.isEmpty());
    }
    public boolean hasOfficialApp() {
        // Either the store URL or the package name alone is enough.
        return (officialAppUrl != null && !officialAppUrl.isEmpty())
            || (officialAppPackage != null && !officialAppPackage.isEmpty());
    }

    /** True if any of the optional blocks is present. */
    public boolean hasAny() {
        // A new optional block needs its own check added here, or hasAny will miss it.
        return hasFaq() || hasLocations() || hasOfficialApp() || hasLogo();
    }

    /** Prefer the monochrome logo; fall back to the regular logo; null if neither is set. */
    public String preferredLogo() {
        if (monochromeLogo != null && !monochromeLogo.isEmpty()) return monochromeLogo;
        if (logo != null && !logo.isEmpty()) return logo;
        return null;
    }
}
