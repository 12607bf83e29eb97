/*
 * Maps category models to rows of the categories table and reads them back, and answers favorites
 * lookups over the content and favorites_table tables. categoryToValues builds the column map that
 * updateCategories writes: each category is updated by category_id, and when no row matched, its
 * id is recorded in category_ids and the row is inserted, all inside one transaction. The read
 * methods open the helper's readable database, add a country_code condition only when a code is
 * given, and turn each cursor row into a model with the models' own extract methods.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.ContentEntity;

import java.util.ArrayList;

public final class CategoryDao {
    public final AppDatabaseHelper helper;

    public CategoryDao(AppDatabaseHelper helper) {
        this.helper = helper;
    }

    /**
     * Every non-empty key field is copied straight across. For country, sector and provider, the
     * category_-prefixed field wins, the plain field is the fallback, and an empty string counts
     * as absent. When both country fields are empty, country_code is left out of the map, so an
     * update keeps the stored value.
     */
    public static ContentValues categoryToValues(CategoryModel category) {
        ContentValues values = new ContentValues();
        values.put("category_id", category.category_id);
        values.put("category_title_c", category.category_title);
        values.put("category_image", category.category_image);
        values.put("category_order", category.category_order);
        values.put("category_parent_id", category.category_parent_id);
        values.put("category_id_item", category.category_id_item);
        values.put("category_color", category.category_color);
        values.put("category_laymanger", category.category_laymanger);
        values.put("category_type_id", category.category_type_id);
        values.put("content_id_item", category.content_id_item);

        // استخدام الحقول البديلة عند غياب الحقول الأساسية
        String countryCode = !TextUtils.isEmpty(category.category_country_code) ? category.category_country_code
                : (!TextUtils.isEmpty(category.country_code) ? category.country_code : null);
        String sectorId = !TextUtils.isEmpty(category.category_sector_key) ? category.category_sector_key
                : (!TextUtils.isEmpty(category.sector_id) ? category.sector_id : null);
        String providerId = !TextUtils.isEmpty(category.category_provider_id) ? category.category_provider_id
                : (!TextUtils.isEmpty(category.provider_id) ? category.provider_id : null);

        if (!TextUtils.isEmpty(countryCode)) {
            values.put("country_code", countryCode);
        }
        // A missing sector becomes "telecom". For a missing provider, category id "15" with parent
        // "0" gets provider "15", while the same id with parent "7" gets "7".
        values.put("sector_id", TextUtils.isEmpty(sectorId) ? "telecom" : sectorId);
        // عند غياب المزوّد يُستخدم التصنيف الأب، أو التصنيف نفسه إذا كان رئيسيًا
        values.put("provider_id", TextUtils.isEmpty(providerId)
                ? ("0".equals(category.category_parent_id) ? category.category_id : category.category_parent_id)
                : providerId);
        return values;
    }

    /**
     * A null or empty id list returns an empty list before the database is opened. Rows come back
     * sorted by category_order, not in the order of ids, and a repeated id still matches its row
     * only once.
     */
    public ArrayList<CategoryModel> getCategoriesByIds(String country_code,ArrayList<String> ids) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        if (ids == null || ids.isEmpty()) {
            return list;
        }

        SQLiteDatabase db = helper.getReadableDatabase();

        StringBuilder placeholders = new StringBuilder();
        boolean isCountryEmpty = TextUtils.isEmpty(country_code);

        // حجم مصفوفة المعاملات يعتمد على وجود كود الدولة
        String[] args = new String[ids.size() + (isCountryEmpty ? 0 : 1)];
        int argIndex = 0;

        if (!isCountryEmpty) {
            // The country code must be bound first because its "?" comes before the IN list in the
            // SQL text. For country c and ids [a, b], args are {c, a, b} and the SQL reads
            // "country_code = ? AND category_id IN (?,?)".
            args[argIndex++] = country_code; // وضع كود الدولة في البداية
        }

        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
            args[argIndex++] = ids.get(i);
        }

        // بناء الاستعلام الديناميكي
        String query = "SELECT * FROM categories WHERE "
                + (!isCountryEmpty ? "country_code = ? AND " : "") // إضافة الشرط فقط إذا لم يكن الكود فارغًا
                + "category_id IN (" + placeholders + ") ORDER BY category_order ASC";

        Cursor cursor = db.rawQuery(query, args);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        list.add(CategoryModel.extractCategoryModelFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closing in finally releases the cursor even when building a model throws.
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Synchronized, so calls on this instance run one at a time. Any exception is logged and not
     * rethrown, so the caller is not told. Because setTransactionSuccessful is then skipped, every
     * row change made in this call is rolled back.
     */
    public synchronized void updateCategories(ArrayList<CategoryModel> categories) {
        SQLiteDatabase db = null;
        boolean isTransactionStarted = false;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            // The flag is set only after beginTransaction returns. If getWritableDatabase or
            // beginTransaction throws, the finally block does not call endTransaction on a
            // transaction that never began.
            isTransactionStarted = true;

            for (CategoryModel category : categories) {
                ContentValues values = categoryToValues(category);

                // محاولة التحديث
                int rowsAffected = db.update("categories", values, "category_id = ?", new String[]{category.category_id});

                if (rowsAffected == 0) { // إذا لم يتم التحديث، جرب الإدخال
                    // تسجيل معرف السحابة إن لم يكن مسجلًا
                    ContentValues map = new ContentValues();
                    map.put("category_cloud_id", category.category_id);
                    // CONFLICT_IGNORE keeps an existing category_ids entry in place, so re-sending
                    // a known id does not fail the batch.
                    db.insertWithOnConflict("category_ids", null, map, SQLiteDatabase.CONFLICT_IGNORE);
                    db.insert("categories", null, values);
                }
            }

            // Reached only when every category was processed without an exception, so the batch
            // commits all together or not at all.
            db.setTransactionSuccessful();
        } catch (SQLiteDatabaseLockedException e) {
            Log.e("updateCategory", "Database is locked: " + e.getMessage());
        } catch (Exception e) {
            Log.e("updateCategory", "Error updating categories: " + e.getMessage());
        } finally {
            if (db != null && isTransactionStarted) {
                db.endTransaction();
            }
        }
    }

    /**
     * The comma join with the WHERE match keeps only content rows that have a favorites_table
     * entry. With no ORDER BY, the row order is whatever SQLite returns.
     */
    public ArrayList<ContentEntity> getFavorites(String country_code) {
        ArrayList<ContentEntity> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor;

        if (country_code != null && !country_code.isEmpty()) {
            String query = "SELECT p.* FROM content p, favorites_table f WHERE p.content_id = f.content_id AND p.country_code = ?";
            cursor = db.rawQuery(query, new String[]{country_code});
        } else {
            String query = "SELECT p.* FROM content p, favorites_table f WHERE p.content_id = f.content_id";
            cursor = db.rawQuery(query, null);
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
     * The id is bound as its decimal string. Any matching row, even a duplicate entry, gives true,
     * and zero rows gives false.
     */
    public boolean isFavorite(int id) {
        boolean isFav = false;
        int count = 0;
        Cursor cursor = helper.getWritableDatabase().rawQuery("SELECT * FROM favorites_table WHERE content_id = ?",
                new String[]{id + ""});

        if (cursor != null) {
            try {
                count = cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        if (count > 0) {
            isFav = true;
        }
        return isFav;
    }

    /**
     * A column name cannot be a bound parameter, so it is spliced into the SQL text and must name
     * a column of categories. A missing row, a NULL value or any exception all return defValue.
     */
    public String getValue(String categoryId, String columnName,String defValue) {
        SQLiteDatabase database = helper.getReadableDatabase();
        String query = "SELECT " + columnName + " FROM categories WHERE category_id = ?";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[]{categoryId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String value = cursor.getString(cursor.getColumnIndex(columnName));
                    return value==null?defValue:value;
                }
            }
        } catch (Exception e) {
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return defValue;
    }
}
