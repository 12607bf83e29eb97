/*
 * Turns one positioned cursor row into a ContentEntity that carries a content item's text fields,
 * action codes, layout and type numbers, and optional classification ids. Being Serializable, the
 * whole object can be put into Intents or Bundles.
 */
package com.pelvavo.khadamatal.models;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ContentEntity implements Serializable {

    /**
     * Stored as a long, unlike the String content_id in ContentModel, so moving an item between
     * the two models needs a conversion.
     */
    public long content_id;
    public String content_title, content_image, content_url, content_viewed, content_description;
    public String content_category_id, t2_1, t2_2, t2_3, t2_4, t3, t4, t5, e1, e2;
    public String category_title;
    public String act_code, unact_code, msagge;
    /**
     * These four are read with getInt, not parsed from text, so they keep whatever integer value
     * the cursor reports for the column.
     */
    public int type_act, type_lay, id_item, id_compny;
    public String content_type_id, content_status, content_order, content_featured, content_special, updatadata;
    public String country_code;
    public String sector_id;
    public String provider_id;

    /**
     * Every column before the classification block is read unchecked. A cursor without any one of
     * them yields index -1, and that read fails; the Range lint warning is suppressed for this.
     */
    @SuppressLint("Range")
    public static ContentEntity extractContentEntityFromCursor(Cursor cursor) {
        ContentEntity content = new ContentEntity();
        // The cursor is read at its current position and is not advanced or closed, so iteration
        // and cleanup stay with the caller.
        content.content_id = cursor.getLong(cursor.getColumnIndex("content_id"));
        content.content_title = cursor.getString(cursor.getColumnIndex("content_title"));
        content.content_image = cursor.getString(cursor.getColumnIndex("content_image"));
        content.content_url = cursor.getString(cursor.getColumnIndex("content_url"));
        content.content_type_id = cursor.getString(cursor.getColumnIndex("content_type_id"));
        content.content_viewed = cursor.getString(cursor.getColumnIndex("content_viewed"));
        content.content_featured = cursor.getString(cursor.getColumnIndex("content_featured"));
        content.content_special = cursor.getString(cursor.getColumnIndex("content_special"));
        content.category_title = cursor.getString(cursor.getColumnIndex("category_title"));
        content.content_category_id = cursor.getString(cursor.getColumnIndex("content_category_id"));
        content.content_description = cursor.getString(cursor.getColumnIndex("content_description"));
        content.content_status = cursor.getString(cursor.getColumnIndex("content_status"));
        content.content_order = cursor.getString(cursor.getColumnIndex("content_order"));
        content.t2_1 = cursor.getString(cursor.getColumnIndex("t2_1"));
        content.t2_2 = cursor.getString(cursor.getColumnIndex("t2_2"));
        content.t2_3 = cursor.getString(cursor.getColumnIndex("t2_3"));
        content.t2_4 = cursor.getString(cursor.getColumnIndex("t2_4"));
        content.t3 = cursor.getString(cursor.getColumnIndex("t3"));
        content.t4 = cursor.getString(cursor.getColumnIndex("t4"));
        content.t5 = cursor.getString(cursor.getColumnIndex("t5"));
        content.e1 = cursor.getString(cursor.getColumnIndex("e1"));
        content.e2 = cursor.getString(cursor.getColumnIndex("e2"));
        content.act_code = cursor.getString(cursor.getColumnIndex("act_code"));
        content.unact_code = cursor.getString(cursor.getColumnIndex("unact_code"));
        content.msagge = cursor.getString(cursor.getColumnIndex("msagge"));
        content.type_act = cursor.getInt(cursor.getColumnIndex("type_act"));
        content.type_lay = cursor.getInt(cursor.getColumnIndex("type_lay"));
        content.id_item = cursor.getInt(cursor.getColumnIndex("id_item"));
        content.id_compny = cursor.getInt(cursor.getColumnIndex("id_compny"));
        content.updatadata = cursor.getString(cursor.getColumnIndex("updatadata"));
        // حقول التصنيف
        int cc = cursor.getColumnIndex("country_code");
        if (cc >= 0) content.country_code = cursor.getString(cc);
        int sid = cursor.getColumnIndex("sector_id");
        if (sid >= 0) content.sector_id = cursor.getString(sid);
        int pid = cursor.getColumnIndex("provider_id");
        if (pid >= 0) content.provider_id = cursor.getString(pid);
        return content;


    }
}
