package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

import com.pelvavo.khadamatal.models.ContentEntity;

/**
 * Package-level values (price/duration/quotas) copied from a legacy content row.
 */
@Keep
public class ServicePackage {

    public String price;
    public String duration;

    public String minutes;
    public String sms;
    public String data3g;
    public String data4g;

    /** Copy the package columns of a legacy row; all null for a null row. */
    public static ServicePackage fromContent(ContentEntity c) {
        ServicePackage p = new ServicePackage();
        // A null row leaves every field null.
        if (c == null) return p;
        // Values are copied raw, so "", "." and "0" stay as they are, unlike the filtered fields
        // on Service.
        p.price = c.t3;
        p.duration = c.t4;
        p.minutes = c.t2_1;
        p.sms = c.t2_2;
        p.data3g = c.t2_3;
        p.data4g = c.t2_4;
        return p;
    }
}
