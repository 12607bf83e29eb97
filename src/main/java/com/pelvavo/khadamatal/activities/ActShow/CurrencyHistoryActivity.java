package com.pelvavo.khadamatal.activities.ActShow;

import app.util.ScreenUtils;
import language.LocaleHelper;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.Currency;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapters.ContentAdapter;

import app.util.AppUtils;

import app.database.AppDatabaseHelper;

import app.countries.CountryRepository;

/**
 * Lists the stored price records of one city for the selected country, newest first.
 */
public class CurrencyHistoryActivity extends AppCompatActivity {

    public AppDatabaseHelper dbHelper;

    public RecyclerView historyRecycler;

    public ContentAdapter historyAdapter;
    public ArrayList currencies;
    public ActionBar actionBar;

    /**
     * Wraps the base context with the app's locale.
     *
     * @param newBase The base context for the activity.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    /**
     * No menu is inflated; returning true keeps the options menu enabled.
     *
     * @param menu The menu to create.
     * @return Always true.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Main entry point for the activity's initialization, called by the
     * Android framework.
     *
     * <p>
     * Sets up the layout, locale, database helper and adapter, then loads the
     * price history of the city passed in the intent.
     * </p>
     *
     * @param savedInstanceState a Bundle containing the last saved UI instance
     *                           state, or {@code null} if this is a fresh start.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_history);

        AppUtils.setRtlLayout(getWindow());
        LocaleHelper.applyLocale(this);
        ScreenUtils.styleStatusBar(this, true);

        // actionBar is assigned inside the call argument. The title is set on it below.
        AppUtils.applyDefaultThemeColor(this, actionBar = getSupportActionBar());
        AppUtils.setRtlLayout(getWindow());
        LocaleHelper.applyLocale(this);

        dbHelper = new AppDatabaseHelper(this);

        historyRecycler = findViewById(R.id.historyRecycler);
        historyRecycler.setLayoutManager(new LinearLayoutManager(1));

        currencies = new ArrayList<>();

        // items is the same list object the cursor rows are added to, so the refresh after the
        // loop draws them.
        historyAdapter = new ContentAdapter(0);
        historyAdapter.items = currencies;
        new AppDatabaseHelper(this);

        String city = getIntent().getStringExtra("city");
        // Without a city extra, the title is not set, the adapter is never attached and the list
        // stays empty.
        if (city != null) {
            actionBar.setTitle("سجل التغييرات في " + city);
            historyRecycler.setAdapter(historyAdapter);

            // An empty or null country code falls back to "YE" in the query.
            String code = CountryRepository.getInstance(this).getSelectedCountry(this).code;
            // Price records of the selected country and city, newest first
            Cursor cursor = dbHelper.contentDao.helper.getReadableDatabase()
                    .query("price_table", null, "country_code=? AND city=?",
                            new String[]{TextUtils.isEmpty(code) ? "YE" : code, city}, null, null, "update_date DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String currencyName = cursor.getString(cursor.getColumnIndex("currency_name"));
                        String cityName = cursor.getString(cursor.getColumnIndex("city"));
                        // Prices are read as doubles and stored as text. For example, 530 becomes
                        // "530.0" through String.valueOf.
                        String sellPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("sell_price")));
                        String buyPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("buy_price")));
                        String updateDate = cursor.getString(cursor.getColumnIndex("update_date"));
                        Currency currency = new Currency(currencyName, sellPrice, buyPrice, cityName, updateDate, 1);
                        currencies.add(currency);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed whether or not it had any rows.
                cursor.close();
            }

            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles item selection in the action bar.
     *
     * @param item The menu item that was selected.
     * @return True if handled, false otherwise.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish(); // Close the activity when the up button is pressed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
