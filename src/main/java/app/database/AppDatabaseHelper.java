/*
 * Creates and migrates the SQLite schema for content, categories, exchange and gold prices,
 * favorites and id-mapping tables, and offers read, write and prune methods over it. Four DAO
 * fields are built on this helper, and the methods below reach the database through their helper
 * field. Most price and content data is scoped by a country_code column. An empty country code
 * becomes "YE" on the gold-price paths shown here, while the content and favorite reads ask
 * CountryRepository for the selected country and fall back to an unscoped DAO call. The two prune
 * methods load the synced ids into a temporary table inside a transaction and delete local rows
 * whose id is missing from it.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.Gold;
import com.pelvavo.khadamatal.utils.AppController;

import java.util.ArrayList;

import app.countries.CountryRepository;

/**
 * SQLiteOpenHelper that delegates table-specific work to per-entity DAOs ({@link ContentDao},
 * {@link CategoryDao}).
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * contentDao and goldDao are both ContentDao instances, and categoryDao and favoriteDao are
     * both CategoryDao instances; all four get this helper, so every method below works on the
     * same database file.
     */
    public final ContentDao contentDao;
    public final CategoryDao categoryDao;
    public final ContentDao goldDao;
    public final CategoryDao favoriteDao;

    public AppDatabaseHelper(Context context) {
        // Raising this version number makes Android call onUpgrade on existing installs; onCreate
        // runs only when the database file does not exist yet.
        super(context, "adatabase.db", null, 14);
        contentDao = new ContentDao(this);
        categoryDao = new CategoryDao(this);
        goldDao = new ContentDao(this);
        favoriteDao = new CategoryDao(this);
    }

    /**
     * Builds the full current schema in one pass, so any column added here must also be added
     * through ensureColumn in onUpgrade, or upgraded installs will not have it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // جدول الأسعار - مع إضافة country_code
        db.execSQL("CREATE TABLE price_table ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "currency_name TEXT, "
                + "city TEXT, "
                + "sell_price REAL, "
                + "buy_price REAL, "
                + "order_column INTEGER, "
                + "update_date TEXT, "
                + "country_code TEXT DEFAULT 'YE')");
        // فهرس فريد للأسعار لتجنّب التكرار
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_currency_country_city_date ON price_table(country_code, currency_name, city, update_date)");

        // content_id is TEXT, so numeric ids from elsewhere must be turned into strings before
        // they are compared with it. Rows inserted without country_code or sector_id get the
        // column defaults.
        db.execSQL("CREATE TABLE content ("
                + "content_id TEXT PRIMARY KEY, "
                + "content_title TEXT, "
                + "content_image TEXT, "
                + "content_url TEXT, "
                + "content_type_id TEXT, "
                + "content_viewed TEXT, "
                + "content_featured TEXT, "
                + "content_special TEXT, "
                + "category_title TEXT, "
                + "content_category_id INTEGER, "
                + "content_description TEXT, "
                + "content_cached TEXT, "
                + "content_email TEXT, "
                + "content_phone TEXT, "
                + "content_address TEXT, "
                + "content_order TEXT, "
                + "content_latitude TEXT, "
                + "content_longitude TEXT, "
                + "content_status TEXT, "
                + "updatadata TEXT, "
                + "t2_1 TEXT, "
                + "t2_2 TEXT, "
                + "t2_3 TEXT, "
                + "t2_4 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT, "
                + "t5 TEXT, "
                + "e1 TEXT, "
                + "e2 TEXT, "
                + "act_code TEXT, "
                + "unact_code TEXT, "
                + "msagge TEXT, "
                + "type_act INTEGER, "
                + "type_lay INTEGER, "
                + "id_item INTEGER, "
                + "id_compny INTEGER, "
                + "country_code TEXT DEFAULT 'YE', "
                + "sector_id TEXT DEFAULT 'telecom', "
                + "provider_id TEXT );");

        // category_parent_id links a row to its parent category, and getCategoriesByParent reads
        // it.
        db.execSQL("CREATE TABLE categories ("
                + "category_id TEXT PRIMARY KEY, "
                + "category_title_c TEXT, "
                + "category_image TEXT, "
                + "category_order INTEGER, "
                + "category_status TEXT, "
                + "category_id_item TEXT, "
                + "category_color TEXT, "
                + "category_laymanger TEXT, "
                + "category_type_id TEXT, "
                + "content_id_item TEXT, "
                + "category_parent_id TEXT, "
                + "country_code TEXT DEFAULT 'YE', "
                + "sector_id TEXT DEFAULT 'telecom', "
                + "provider_id TEXT);");

        // SQLite enforces this FOREIGN KEY only when foreign key support is turned on for the
        // connection.
        db.execSQL("CREATE TABLE images ("
                + "content_id INTEGER, "
                + "name TEXT,  "
                + "FOREIGN KEY(content_id) REFERENCES content(content_id) )");

        // Within this class, only onCreate and clearAllTables refer to article_ids and
        // category_ids.
        db.execSQL("CREATE TABLE article_ids (" +
                "local_id INTEGER PRIMARY KEY , "
                + "cloud_id INTEGER);");

        // Uses IF NOT EXISTS so that onUpgrade can run the same statement to add the join table to
        // older databases.
        db.execSQL("CREATE TABLE IF NOT EXISTS content_category_table(" +
                "c_content_id TEXT," +
                "c_category_id TEXT)");

        db.execSQL("CREATE TABLE category_ids (" +
                "category_local_id INTEGER PRIMARY KEY , "
                + "category_cloud_id INTEGER);");

        // content_id is the primary key, so adding the same id a second time is a conflict, which
        // addFavorite ignores.
        db.execSQL("CREATE TABLE favorites_table(" +
                "content_id INTEGER PRIMARY KEY )");
        // g_id is the key that saveGoldPrices matches on when it updates a row. The price columns
        // here are TEXT, unlike the REAL columns in price_table.
        db.execSQL("CREATE TABLE gold_prices (g_id TEXT PRIMARY KEY, g_currency_name TEXT, g_city TEXT, "
                + "g_sell_price TEXT, g_buy_price TEXT, g_order TEXT, g_update_date TEXT, "
                + "country_code TEXT DEFAULT 'YE')");

        // فهارس لتحسين الأداء
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_content_category_id ON content(content_category_id)");
        // Each index uses IF NOT EXISTS, so onUpgrade repeats these exact statements without
        // error.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_content_updatadata ON content(updatadata)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_parent_id ON categories(category_parent_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_country ON categories(country_code)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_content_country ON content(country_code)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_gold_country_city ON gold_prices(country_code, g_city)");
    }

    /**
     * Recreates or empties the connection-local temp table synced_ids and fills it with one row
     * per id. Clearing it first keeps ids from an earlier prune out of the current one.
     */
    private static void fillSyncedIds(SQLiteDatabase db, ArrayList ids) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS synced_ids (id TEXT)");
        db.delete("synced_ids", null, null);
        ContentValues values = new ContentValues();
        for (Object id : ids) {
            if (id == null) {
                // A null entry makes each NOT IN test in the prune queries evaluate to NULL, so
                // that prune deletes no rows.
                values.putNull("id");
            } else {
                // Ids are stored as text so they compare equal to the TEXT primary keys. For
                // example, Integer 42 becomes "42" and matches content_id "42".
                values.put("id", String.valueOf(id));
            }
            db.insert("synced_ids", null, values);
        }
    }

    private static void ensureColumn(SQLiteDatabase db, String table, String column, String typeDecl) {
        Cursor c = null;
        try {
            c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            if (c != null) {
                int nameIdx = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    if (nameIdx >= 0 && column.equalsIgnoreCase(c.getString(nameIdx))) {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // ignore; fallback to ALTER below
        } finally {
            if (c != null) c.close();
        }
        try {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + typeDecl);
        } catch (Exception ex) {
            Log.w("DB", "ensureColumn failed " + table + "." + column + ": " + ex.getMessage());
        }
    }

    /**
     * Ignores oldVersion and newVersion and runs every step on each upgrade. Each step either
     * checks for its column first or uses IF NOT EXISTS, so steps that were already applied change
     * nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ensureColumn(db, "categories", "country_code", "TEXT DEFAULT 'YE'");
        ensureColumn(db, "categories", "sector_id", "TEXT DEFAULT 'telecom'");
        ensureColumn(db, "categories", "provider_id", "TEXT");
        ensureColumn(db, "content", "country_code", "TEXT DEFAULT 'YE'");
        ensureColumn(db, "content", "sector_id", "TEXT DEFAULT 'telecom'");
        ensureColumn(db, "content", "provider_id", "TEXT");
        // إضافة عمود country_code لأسعار الصرف
        ensureColumn(db, "price_table", "country_code", "TEXT DEFAULT 'YE'");
        ensureColumn(db, "gold_prices", "country_code", "TEXT DEFAULT 'YE'");
        // فهارس إضافية/فريدة عند الترقية (مع التاريخ لتفادي التكرار)
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_currency_country_city_date ON price_table(country_code, currency_name, city, update_date)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_content_category_id ON content(content_category_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_content_updatadata ON content(updatadata)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_parent_id ON categories(category_parent_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_country ON categories(country_code)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_content_country ON content(country_code)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_gold_country_city ON gold_prices(country_code, g_city)");
        // تأكيد جدول الربط
        db.execSQL("CREATE TABLE IF NOT EXISTS content_category_table(" +
                "c_content_id TEXT," +
                "c_category_id TEXT)");
    }

    /**
     * These two saves are synchronized on the helper, so concurrent category and content saves
     * from different threads run one at a time. The other methods here take no lock.
     */
    public synchronized void saveCategories(ArrayList categories) {
        categoryDao.updateCategories(categories);
    }

    public synchronized void saveContents(ArrayList contentModels) {
        contentDao.updateContents(contentModels);
    }

    /**
     * Because of CONFLICT_IGNORE, adding an id that is already a favorite leaves the table
     * unchanged instead of failing.
     */
    public void addFavorite(int contentID) {
        SQLiteDatabase db = favoriteDao.helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content_id", contentID);
        db.insertWithOnConflict("favorites_table", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Empties all nine tables that onCreate creates but keeps the schema. There is no transaction,
     * so if one delete throws, the tables after it keep their rows and the error is only logged.
     */
    public void clearAllTables() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("content", null, null);
            db.delete("categories", null, null);
            db.delete("price_table", null, null);
            db.delete("article_ids", null, null);
            db.delete("category_ids", null, null);
            db.delete("content_category_table", null, null);
            db.delete("images", null, null);
            db.delete("favorites_table", null, null);
            db.delete("gold_prices", null, null);
        } catch (Exception e) {
            Log.e("Database Error", "Error deleteAllDataBase: " + e.getMessage());
        }
    }

    /**
     * حذف المقالات غير المتزامنة (للبلد المحدد إن وُجد)
     */
    public void deleteUnsyncedArticles(String countryCode, ArrayList syncedCloudIds) {
        // An empty sync result returns here, so it can never delete every article.
        if (syncedCloudIds.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = contentDao.helper.getWritableDatabase();
            db.beginTransaction();
            try {
                // The temp table is filled inside the same transaction that runs the delete. If
                // anything throws, endTransaction rolls back both the inserts and the delete.
                fillSyncedIds(db, syncedCloudIds);
                // With a country code, only that country's rows are pruned. For example, with
                // "YE", synced ids {"1","2"} and rows YE/1, YE/3 and another country's 5, only
                // YE/3 is deleted. Without a code, rows of every country are checked.
                if (!TextUtils.isEmpty(countryCode)) {
                    db.execSQL("DELETE FROM content WHERE country_code = ? AND content_id NOT IN ("
                            + "SELECT id FROM synced_ids)", new Object[]{countryCode});
                } else {
                    db.execSQL("DELETE FROM content WHERE content_id NOT IN (SELECT id FROM synced_ids)");
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            // Any failure, including a locked database, is logged here and not rethrown to the
            // caller.
            Log.e("deleteUnsyncedArticles", "Error: " + e.getMessage());
        }
    }

    /**
     * حذف الفئات غير المتزامنة (للبلد المحدد إن وُجد)
     */
    public void deleteUnsyncedCategories(String countryCode, ArrayList syncedCloudIds) {
        // Same guard as in deleteUnsyncedArticles, except that the skip is logged.
        if (syncedCloudIds.isEmpty()) {
            Log.w("deleteUnsyncedCATEGORIES", "Skip prune: empty synced id list");
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = categoryDao.helper.getWritableDatabase();
            // The transaction is opened in the outer try, so the finally block ends it only when
            // the database was obtained. Without setTransactionSuccessful, ending it rolls the
            // delete back.
            db.beginTransaction();
            fillSyncedIds(db, syncedCloudIds);
            if (!TextUtils.isEmpty(countryCode)) {
                db.execSQL("DELETE FROM categories WHERE country_code = ? AND category_id NOT IN ("
                        + "SELECT id FROM synced_ids)", new Object[]{countryCode});
            } else {
                db.execSQL("DELETE FROM categories WHERE category_id NOT IN (SELECT id FROM synced_ids)");
            }
            db.setTransactionSuccessful();
        } catch (SQLiteDatabaseLockedException e) {
            Log.e("Database Locked", "Database is locked: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Database Error", "Error deleting unsynced categories: " + e.getMessage());
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    /**
     * Upserts each Gold row by g_id: it updates first and inserts only when the update changed 0
     * rows. There is no transaction, so each row is written on its own.
     */
    public void saveGoldPrices(ArrayList<Gold> goldPrices) {
        SQLiteDatabase db = goldDao.helper.getWritableDatabase();
        for (Gold gold : goldPrices) {
            ContentValues values = new ContentValues();
            values.put("g_id", gold.getId());
            values.put("g_currency_name", gold.getName());
            values.put("g_city", gold.getCity());
            values.put("g_sell_price", gold.getSell());
            values.put("g_buy_price", gold.getBuy());
            values.put("g_order", gold.getG_order());
            values.put("g_update_date", gold.getLastUpdate());
            String countryCode = gold.getCountryCode();
            // An empty country becomes "YE", matching the column default and the default used by
            // getCityCursor.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "YE";
            }
            values.put("country_code", countryCode);
            // تحديث السجل إن وُجد، وإلا إدراجه
            if (db.update("gold_prices", values, "g_id = ?", new String[]{String.valueOf(gold.getId())}) == 0) {
                db.insert("gold_prices", null, values);
            }
        }
    }

    /**
     * The delete runs only when favoriteDao.isFavorite reports the id as present.
     */
    public void removeFavorite(int contentID) {
        SQLiteDatabase db = favoriteDao.helper.getWritableDatabase();
        if (favoriteDao.isFavorite(contentID)) {
            db.delete("favorites_table", "content_id = ?", new String[]{"" + contentID});
        }
    }

    /**
     * Scopes the search to the selected country. If AppController is null, or anything in the try
     * throws, including the scoped DAO call itself, the DAO is called again with a null country.
     */
    public ArrayList searchContentsByType(String query, String contentTypeId) {
        try {
            AppController ctx = AppController.getInstance();
            if (ctx != null) {
                CountryRepository repository = CountryRepository.getInstance(ctx);
                String countryCode = repository.getSelectedCountry(ctx).code;
                return contentDao.searchContentsByType(query, contentTypeId, countryCode);
            }
        } catch (Exception e) {
            // ignore, fallback below
        }
        return contentDao.searchContentsByType(query, contentTypeId, null);
    }

    /**
     * Returns the children of parentId ordered by category_order, or an empty list when there are
     * none. This query does not filter by country.
     */
    public ArrayList<CategoryModel> getCategoriesByParent(String parentId) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        Cursor cursor = categoryDao.helper.getReadableDatabase().rawQuery(
                "SELECT * FROM categories WHERE category_parent_id = ? ORDER BY category_order ASC",
                new String[]{parentId}
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(CategoryModel.extractCategoryModelFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Same country lookup and null fallback as searchContentsByType, applied to
     * contentDao.getRelatedContents.
     */
    public ArrayList getContentsByCategory(String categoryId, String typeId) {
        try {
            AppController ctx = AppController.getInstance();
            if (ctx != null) {
                CountryRepository repository = CountryRepository.getInstance(ctx);
                String countryCode = repository.getSelectedCountry(ctx).code;
                return contentDao.getRelatedContents(categoryId, typeId, countryCode);
            }
        } catch (Exception e) {
            // ignore, fallback below
        }
        return contentDao.getRelatedContents(categoryId, typeId, null);
    }

    /**
     * content_id is TEXT, so the long is passed as its decimal string, for example 42 becomes
     * "42". Returns null when no row matches.
     */
    public ContentEntity getContentById(long contentId) {
        ContentEntity content = null;
        Cursor cursor = contentDao.helper.getReadableDatabase().rawQuery(
            "SELECT * FROM content WHERE content_id = ?",
            new String[]{String.valueOf(contentId)}
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                content = ContentEntity.extractContentEntityFromCursor(cursor);
            }
            cursor.close();
        }
        return content;
    }

    /**
     * Same country lookup and null fallback as searchContentsByType.
     */
    public ArrayList loadFavorites() {
        try {
            AppController ctx = AppController.getInstance();
            if (ctx != null) {
                CountryRepository repository = CountryRepository.getInstance(ctx);
                String countryCode = repository.getSelectedCountry(ctx).code;
                return favoriteDao.getFavorites(countryCode);
            }
        } catch (Exception ignored) { }
        return favoriteDao.getFavorites(null);
    }

    public String getCategoryTitle(String category_id) {
        return categoryDao.getValue(category_id, "category_title_c", "");
    }

    /**
     * isBase chooses between gold_prices cities and price_table cities. Each branch returns
     * distinct, non-empty city names in sorted order for the country. The caller owns the returned
     * cursor and must close it.
     */
    public Cursor getCityCursor(String countryCode, boolean isBase) {
        SQLiteDatabase db = goldDao.helper.getReadableDatabase();
        // إذا لم يتم تحديد بلد، استخدم البلد الافتراضي
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "YE";
        }
        if (isBase) {
            String sql = "SELECT DISTINCT g_city FROM gold_prices"
                    + " WHERE country_code = ? AND g_city IS NOT NULL AND g_city != '' ORDER BY g_city";
            return db.rawQuery(sql, new String[]{countryCode});
        } else {
            String sql = "SELECT DISTINCT city FROM price_table"
                    + " WHERE country_code = ? AND city IS NOT NULL AND city != '' ORDER BY city";
            return db.rawQuery(sql, new String[]{countryCode});
        }
    }

}
