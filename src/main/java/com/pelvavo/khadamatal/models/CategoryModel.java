/*
 * Maps one row of a category query cursor into a CategoryModel. The row must already be positioned
 * by the caller, and the method neither moves nor closes the cursor.
 */
package com.pelvavo.khadamatal.models;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.Keep;

@Keep
public class CategoryModel {

    public String category_id, category_title, category_image, category_color, category_type_id, content_id_item, category_parent_id, category_laymanger;
    public int category_id_item, category_order;
    public String country_code;
    public String sector_id;
    public String provider_id;
    public String category_country_code;
    public String category_sector_key;
    public String category_provider_id;

    /**
     * Required columns are read without checking their index. A missing column gives -1, which
     * makes the cursor read fail; the Range lint warning about that index is suppressed here.
     */
    @SuppressLint("Range")
    public static CategoryModel extractCategoryModelFromCursor(Cursor cursor) {
        CategoryModel category = new CategoryModel();
        category.category_id = cursor.getString(cursor.getColumnIndex("category_id"));
        category.category_title = cursor.getString(cursor.getColumnIndex("category_title_c"));
        category.category_image = cursor.getString(cursor.getColumnIndex("category_image"));
        // Order and item id arrive as text and go through Integer.parseInt, so a null or
        // non-numeric value throws NumberFormatException. For example, "3" becomes 3.
        category.category_order = Integer.parseInt(cursor.getString(cursor.getColumnIndex("category_order")));
        category.category_parent_id = cursor.getString(cursor.getColumnIndex("category_parent_id"));
        category.category_id_item = Integer.parseInt(cursor.getString(cursor.getColumnIndex("category_id_item")));
        category.category_color = cursor.getString(cursor.getColumnIndex("category_color"));
        category.category_laymanger = cursor.getString(cursor.getColumnIndex("category_laymanger"));
        category.category_type_id = cursor.getString(cursor.getColumnIndex("category_type_id"));
        category.content_id_item = cursor.getString(cursor.getColumnIndex("content_id_item"));
        // Country Data
        int codeIdx = cursor.getColumnIndex("country_code");
        // Country, sector and provider columns are optional. When a column is absent the field
        // stays null instead of the read failing.
        if (codeIdx >= 0) {
            category.country_code = cursor.getString(codeIdx);
        }
        // Sector Data
        int sIdIdx = cursor.getColumnIndex("sector_id");
        if (sIdIdx >= 0) {
            category.sector_id = cursor.getString(sIdIdx);
        }
        // Provider Data
        int pIdIdx = cursor.getColumnIndex("provider_id");
        if (pIdIdx >= 0) {
            category.provider_id = cursor.getString(pIdIdx);
        }
        // The category_ copies take whatever was just read, including null, so both sets of names
        // always hold the same values.
        category.category_country_code = category.country_code;
        category.category_sector_key = category.sector_id;
        category.category_provider_id = category.provider_id;
        return category;
    }
}
