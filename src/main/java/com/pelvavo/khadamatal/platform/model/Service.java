package com.pelvavo.khadamatal.platform.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelvavo.khadamatal.models.ContentEntity;

/**
 * A concrete offer / bundle / service, built from a legacy content row.
 */
@Keep
public class Service {

    public long id;
    public String providerId;   // owning provider
    public String categoryId;
    public String countryCode;

    public String title;
    public String description;
    public String image;

    public String price;
    public String duration;

    public String quotaVoice;
    public String quotaSms;
    public String quota3g;
    public String quota4g;

    public String notes;
    public String lastUpdated;

    /** Activation code: `act_code`, else `e1`. */
    public USSDCode activation;
    /** Deactivation code: `unact_code`, else `e2`. */
    public USSDCode deactivation;

    /** Package-level values (price/duration/quotas) copied from the legacy row. */
    public ServicePackage servicePackage;

    /** The legacy row this service was built from. Transient. */
    public transient ContentEntity source;

    // Empty, "." and "0" count as missing.
    private static String emptyToNull(String s) {
        // The checks run on the untrimmed value. " 0 " passes and becomes "0", and "  " passes and
        // becomes "", not null.
        return (TextUtils.isEmpty(s) || ".".equals(s) || "0".equals(s)) ? null : s.trim();
    }

    /** Mirror a legacy content row as a Service. */
    public static Service fromContent(ContentEntity c) {
        Service s = new Service();
        // A null row gives an empty Service with id 0 and all references null.
        if (c == null) return s;
        s.id = c.content_id;
        s.title = c.content_title;
        s.description = c.content_description;
        s.image = c.content_image;
        s.categoryId = c.content_category_id;
        // Display fields go through emptyToNull, but servicePackage below copies raw values. A t3
        // of "0" gives price null but servicePackage.price "0".
        s.price = emptyToNull(c.t3);
        s.duration = emptyToNull(c.t4);
        s.quotaVoice = emptyToNull(c.t2_1);
        s.quotaSms = emptyToNull(c.t2_2);
        s.quota3g = emptyToNull(c.t2_3);
        s.quota4g = emptyToNull(c.t2_4);
        s.notes = emptyToNull(c.t5);
        // lastUpdated is copied unfiltered. providerId and countryCode are never set here.
        s.lastUpdated = c.updatadata;
        // Either code may be null when its row has no usable value.
        s.activation = USSDCode.activate(c);
        s.deactivation = USSDCode.deactivate(c);
        s.servicePackage = ServicePackage.fromContent(c);
        s.source = c;
        return s;
    }
}
