/*
 * Runs the data sync worker through runSync against the test server and checks what it stores.
 * This includes the countries cache file, configuration and ad settings in the PREF preferences,
 * and the latest version code on the application. It also checks the price and gold rate rows,
 * categories of every country, and contents of the selected country, YE. Rows the server no longer
 * lists must be gone afterwards. When the contents request fails, the work ends FAILED and
 * last_synced_country_code stays unset. count wraps a query that yields one number.
 */
package com.pelvavo.khadamatal.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.WorkInfo;

import com.google.gson.JsonElement;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.utils.AppController;

import app.database.AppDatabaseHelper;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SyncDataWorkerTest extends AppTest {

    static long count(SQLiteDatabase db, String sql, String... args) {
        // longForQuery reads the first column of the first row, so the SQL must return a single
        // numeric value, as COUNT(*) does.
        return DatabaseUtils.longForQuery(db, sql, args);
    }

    @Test
    public void syncStoresCountriesConfigRatesCategoriesAndContents() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase();
        // Rows the server no longer lists are dropped by the sync.
        db.execSQL("INSERT INTO categories (category_id, country_code) VALUES ('999', 'YE')");
        db.execSQL("INSERT INTO content (content_id, country_code) VALUES ('9999', 'YE')");

        assertEquals(WorkInfo.State.SUCCEEDED, runSync());

        assertTrue(new File(app.getFilesDir(), "countries_cache.json").length() > 0);
        SharedPreferences prefs = app.getSharedPreferences("PREF", 0);
        assertEquals("مرحباً بك في دليل خدمات الاتصالات", prefs.getString("text_slider", null));
        assertEquals("https://example.org/rates", prefs.getString("URL_CurrencyRate", null));
        assertTrue(prefs.getBoolean("show_view_laytools1", false));
        assertEquals("ca-app-pub-0000000000000000/1000000001", prefs.getString("AD_Banner_ID", null));
        assertTrue(prefs.getBoolean("ads_config_synced", false));
        // This is set only after a complete sync; the failing test checks that it stays absent.
        assertEquals("YE", prefs.getString("last_synced_country_code", null));
        assertEquals(11, app.latestVersionCode);

        assertEquals(6, count(db, "SELECT COUNT(*) FROM price_table WHERE country_code = 'YE'"));
        assertEquals(6, count(db, "SELECT COUNT(*) FROM gold_prices WHERE country_code = 'YE'"));
        assertEquals("09:30:00 15-12-2026", prefs.getString("lastupata_gold_rate", null));
        // Categories of every country; contents of the selected one (YE).
        assertEquals(15, count(db, "SELECT COUNT(*) FROM categories"));
        assertEquals("SA", DatabaseUtils.stringForQuery(db, "SELECT country_code FROM categories WHERE category_id = '500'", null));
        assertEquals(40, count(db, "SELECT COUNT(*) FROM content WHERE country_code = 'YE'"));
        // 5001 is an SA content and 9999 the stale row, so neither may be present.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM content WHERE content_id IN ('5001', '9999')"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM categories WHERE category_id = '999'"));
        assertEquals("باقة فورجي الشهرية 10 جيجا",
                DatabaseUtils.stringForQuery(db, "SELECT content_title FROM content WHERE content_id = '1001'", null));
    }

    @Test
    public void syncFailsWhenContentsCannotBeFetched() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The contents list is taken out of the server data so that request fails. It is put back
        // in finally so later tests see the full data.
        JsonElement contents = server.data().remove("contents");
        WorkInfo.State state;
        try {
            state = runSync();
        } finally {
            server.data().add("contents", contents);
        }
        assertEquals(WorkInfo.State.FAILED, state);
        SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase();
        // Categories are still stored, 15 as in a full sync, even though the work as a whole
        // failed.
        assertEquals(15, count(db, "SELECT COUNT(*) FROM categories"));
        assertFalse(app.getSharedPreferences("PREF", 0).contains("last_synced_country_code"));
    }
}
