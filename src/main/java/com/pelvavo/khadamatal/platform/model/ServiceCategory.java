package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

import com.pelvavo.khadamatal.models.CategoryModel;

/**
 * A sub-category within a provider.
 */
@Keep
public class ServiceCategory {

    public String id;
    public String providerId;

    public String title;
    public String image;

    /** Content layout id of the legacy category. */
    public String contentLayoutId;

    /** The category row this sub-category was built from. Transient. */
    public transient CategoryModel source;

    /** Mirror a legacy category row as a ServiceCategory. */
    public static ServiceCategory fromCategory(CategoryModel c, String providerId) {
        ServiceCategory sc = new ServiceCategory();
        // A null row gives an empty ServiceCategory rather than null.
        if (c == null) return sc;
        sc.id = c.category_id;
        sc.title = c.category_title;
        sc.image = c.category_image;
        sc.contentLayoutId = c.content_id_item;
        // providerId comes from the caller. The row's own provider fields are ignored.
        sc.providerId = providerId;
        sc.source = c;
        return sc;
    }
}
