package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

/**
 * One supported country, with the UI fields shown in the countries list.
 */
@Keep
public class Country {

    public String code;
    public String nameAr;
    public String nameEn;
    public boolean active;

    public String baseUrl;
    public String appId;

    public String flagDrawable;
    public int servicesCount;
    public String statusLabel;

    public Country() {
    }

    /**
     * Leaves baseUrl, appId, flagDrawable, servicesCount and statusLabel unset.
     */
    public Country(String code, String nameAr, String nameEn, boolean active) {
        this.code = code;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.active = active;
    }

    /** Arabic country name, falling back to the English one. */
    public String displayName() {
        // Only a null Arabic name falls back to English. An empty Arabic name is returned as it
        // is.
        return nameAr != null ? nameAr : nameEn;
    }
}
