package com.pelvavo.khadamatal.platform.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelvavo.khadamatal.models.CategoryModel;

/**
 * A provider, belonging to a country and a sector.
 */
@Keep
public class Provider {

    public String id;
    public String countryCode;
    public String sectorId;
    public String sectorKey;
    public String providerId;
    public int companyTemplateId;

    public String title;        // display name
    public String image;
    public String accentColor;

    /** Legacy category id of this provider. */
    public String providerCategoryId;

    /** The category row this provider was built from. Transient. */
    public transient CategoryModel source;

    /** Mirror a legacy category row as a provider. */
    public static Provider fromCategory(CategoryModel c, String countryCode, String legacySectorId) {
        Provider p = new Provider();
        // A null row gives an empty Provider rather than null.
        if (c == null) return p;
        // id and providerCategoryId both take the category id, so they are equal for mirrored
        // rows.
        p.id = c.category_id;
        p.providerCategoryId = c.category_id;
        // category_provider_id wins over provider_id. If both are empty, providerId stays null.
        if (!TextUtils.isEmpty(c.category_provider_id)) {
            p.providerId = c.category_provider_id;
        } else if (!TextUtils.isEmpty(c.provider_id)) {
            p.providerId = c.provider_id;
        }
        p.title = c.category_title;
        p.image = c.category_image;
        p.accentColor = c.category_color;
        p.countryCode = countryCode;
        // The legacy sector id fills both sectorId and sectorKey. companyTemplateId is never set
        // here and stays 0.
        p.sectorId = legacySectorId;
        p.sectorKey = legacySectorId;
        p.source = c;
        return p;
    }
}
