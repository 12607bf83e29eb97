/*
 * Persists content entities to the content table and currency prices to price_table, and runs the
 * content read queries. contentToValues and currencyToValues turn model fields into column maps
 * and fill in defaults. savePrices writes prices with replace-on-conflict, while updateContents
 * updates each row by content_id and inserts when none matched, also recording the id in
 * article_ids. Both writers are synchronized and use one transaction per call. Each query adds a
 * country_code condition only when a code is given, binds its arguments, and converts the cursor
 * rows with ContentEntity.extractContentEntityFromCursor.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.Currency;

import java.util.ArrayList;

public final class ContentDao {
    public final AppDatabaseHelper helper;

    public ContentDao(AppDatabaseHelper helper) {
        this.helper = helper;
    }

    /**
     * country_code is left out when empty, so an update keeps the stored value. A missing sector
     * becomes "telecom". A missing provider takes content_category_id, so an entity in category 42
     * with no provider gets provider_id 42.
     */
    public static ContentValues contentToValues(ContentEntity p) {
        ContentValues values = new ContentValues();
        values.put("content_id", p.content_id);
        values.put("content_title", p.content_title);
        values.put("content_image", p.content_image);
        values.put("content_url", p.content_url);
        values.put("content_type_id", p.content_type_id);
        values.put("content_viewed", p.content_viewed);
        values.put("content_featured", p.content_featured);
        values.put("content_special", p.content_special);
        values.put("content_category_id", p.content_category_id);
        values.put("content_description", p.content_description);
        values.put("content_order", p.content_order);
        values.put("content_status", p.content_status);
        values.put("updatadata", p.updatadata);
        values.put("t2_1", p.t2_1);
        values.put("t2_2", p.t2_2);
        values.put("t2_3", p.t2_3);
        values.put("t2_4", p.t2_4);
        values.put("t3", p.t3);
        values.put("t4", p.t4);
        values.put("t5", p.t5);
        values.put("e1", p.e1);
        values.put("e2", p.e2);
        values.put("act_code", p.act_code);
        values.put("unact_code", p.unact_code);
        values.put("msagge", p.msagge);
        values.put("type_act", p.type_act);
        values.put("type_lay", p.type_lay);
        values.put("id_item", p.id_item);
        values.put("id_compny", p.id_compny);
        if (!TextUtils.isEmpty(p.country_code)) {
            values.put("country_code", p.country_code);
        }
        values.put("sector_id", TextUtils.isEmpty(p.sector_id) ? "telecom" : p.sector_id);
        // عند غياب المزوّد يُستخدم تصنيف المحتوى
        values.put("provider_id", TextUtils.isEmpty(p.provider_id) ? p.content_category_id : p.provider_id);
        return values;
    }

    /**
     * An empty or null country code is stored as "YE", so every price row has a country_code
     * value.
     */
    public static ContentValues currencyToValues(Currency p) {
        ContentValues values = new ContentValues();
        values.put("currency_name", p.getName());
        values.put("city", p.getCity());
        values.put("sell_price", p.getSell());
        values.put("buy_price", p.getBuy());
        values.put("update_date", p.getLastUpdate());
        values.put("order_column", p.getOrder());
        String countryCode = p.getCountryCode();
        values.put("country_code", TextUtils.isEmpty(countryCode) ? "YE" : countryCode);
        return values;
    }

    /**
     * getWritableDatabase sits outside the try, so its failures reach the caller. Failures inside
     * the loop are only printed, and the transaction then ends without success, which rolls back
     * every price in the batch. CONFLICT_REPLACE removes any row that clashes with price_table's
     * unique keys before inserting the new one.
     */
    public synchronized void savePrices(ArrayList<Currency> ps) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Currency p : ps) {
                db.insertWithOnConflict("price_table", null, currencyToValues(p), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only SQLiteDatabaseLockedException is caught here. Other exceptions propagate after finally
     * ends the transaction, and because it was never marked successful, the whole batch rolls
     * back.
     */
    public synchronized void updateContents(ArrayList<ContentEntity> contents) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            ContentValues values;
            for (ContentEntity p : contents) {
                // محاولة التحديث
                values = contentToValues(p);
                // content_id is bound as its string form. When the update touches zero rows, the
                // entity is new and the insert branch below runs.
                int rowsAffected = db.update("content", values, "content_id = ?", new String[]{String.valueOf(p.content_id)});
                if (rowsAffected == 0) { // إذا لم يتم التحديث، جرب الإدخال
                    ContentValues map = new ContentValues();
                    map.put("cloud_id", p.content_id);
                    // CONFLICT_IGNORE leaves an existing article_ids entry untouched, so repeated
                    // ids do not abort the batch.
                    db.insertWithOnConflict("article_ids", null, map, SQLiteDatabase.CONFLICT_IGNORE);
                    db.insert("content", null, values);
                }
            }

            db.setTransactionSuccessful();
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
            Log.e("SQLiteDatabaseLockedE", " ee = " + e.getMessage());
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    /**
     * Returns up to 18 rows from the same category, newest first by updatadata, and leaves out the
     * row whose id is art_id.
     */
    public ArrayList<ContentEntity> getRelatedContents(String categoryId, String art_id, String country_code) {
        ArrayList<ContentEntity> list = new ArrayList<>();

        SQLiteDatabase database = helper.getReadableDatabase();

        Cursor cursor;
        if (!TextUtils.isEmpty(country_code)) {
            cursor = database.rawQuery("SELECT * FROM content WHERE content_category_id = ? AND content_id != ? AND country_code = ? ORDER BY updatadata DESC LIMIT 18",
                    new String[]{categoryId, art_id, country_code});
        } else {
            cursor = database.rawQuery("SELECT * FROM content WHERE content_category_id = ? AND content_id != ? ORDER BY updatadata DESC LIMIT 18",
                    new String[]{categoryId, art_id});
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(ContentEntity.extractContentEntityFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * The term is wrapped in "%" for substring matching, so "%" or "_" inside it also act as
     * wildcards, and SQLite's LIKE ignores ASCII case by default. With no ORDER BY, result order
     * is not fixed.
     */
    public ArrayList<ContentEntity> searchContents(String query, String country_code) {
        ArrayList<ContentEntity> contents = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        query = "%" + query + "%"; // استخدام القيمة مباشرة بدون تهيئة
        Cursor cursor = null;
        if (!TextUtils.isEmpty(country_code)) {
            cursor = db.rawQuery("SELECT * FROM content WHERE country_code = ? AND (content_title LIKE ? OR content_description LIKE ?)",
                    new String[]{country_code, query, query});
        } else {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_title LIKE ? OR content_description LIKE ?",
                    new String[]{query, query});
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    contents.add(ContentEntity.extractContentEntityFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return contents;
    }

    public ArrayList<ContentEntity> getFeaturedContents(String country_code) {
        ArrayList<ContentEntity> featuredContents = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor;
        // content_featured is matched against the bound string "1". Only the 12 most recent rows
        // by updatadata are returned.
        if (!TextUtils.isEmpty(country_code)) {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_featured = ? AND country_code = ? ORDER BY updatadata DESC LIMIT 12",
                    new String[]{"1", country_code});
        } else {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_featured = ? ORDER BY updatadata DESC LIMIT 12",
                    new String[]{"1"});
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    featuredContents.add(ContentEntity.extractContentEntityFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return featuredContents;
    }

    /**
     * Uses the same substring match as searchContents, also restricted to content_type_id. The
     * results are sorted newest first by updatadata with no row limit.
     */
    public ArrayList<ContentEntity> searchContentsByType(String query, String content_type_id, String countryCode) {
        ArrayList<ContentEntity> contents = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();

        query = "%" + query + "%"; // استخدام القيمة مباشرة بدون تهيئة
        Cursor cursor = null;
        if (!TextUtils.isEmpty(countryCode)) {
            cursor = db.rawQuery("SELECT * FROM content WHERE country_code = ? AND content_type_id = ? AND (content_title LIKE ? OR content_description LIKE ?) ORDER BY updatadata DESC",
                    new String[]{countryCode, content_type_id, query, query});
        } else {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_type_id = ? AND (content_title LIKE ? OR content_description LIKE ?) ORDER BY updatadata DESC",
                    new String[]{content_type_id, query, query});
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    contents.add(ContentEntity.extractContentEntityFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return contents;
    }
}
