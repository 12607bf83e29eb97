/*
 * Shows the gold-rate screen for the selected country, with a spinner of city names and a label
 * for the last rate update. onCreate gathers the city names from the database. For YE it falls
 * back to the names stored in the gold category's content rows. With no names it switches to an
 * empty state. The options menu adds a dialog for entering a new city name, and the home button
 * closes the activity.
 */
package com.pelvavo.khadamatal.features.rates;

import app.util.ScreenUtils;
import compat.DelegatingHolder;

import language.LocaleHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countries.CountryRepository;
import app.database.AppDatabaseHelper;
import app.listeners.ItemSelectedHandler;
import app.ui.actions.MultiTypeAdapter;
import app.util.AppUtils;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import dialogs.DialogClickListener;

public class ListGold extends AppCompatActivity {
    /**
     * Static, so code can reach the bar through the class; each new instance overwrites it in
     * onCreate.
     */
    public static ActionBar actionBar;
    public ListGold self;
    public MultiTypeAdapter multiTypeAdapter;
    public AppDatabaseHelper dbHelper;
    public RecyclerView recyclerView;
    public TextView lastUpdateView;
    public final ArrayList items = new ArrayList();
    public Spinner spinner;
    public LinearLayout emptyView;
    public String selectedCity;
    /**
     * Starts as "YE", but onCreate replaces it with the selected country's code before any query
     * uses it.
     */
    public String country="YE";

    public ListGold() {
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context is wrapped before super, so resources, and every getString in onCreate,
        // resolve through the locale LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set first: every findViewById below, and showEmptyState, depend on
        // these views existing.
        setContentView(R.layout.activity_gold);
        this.emptyView = findViewById(R.id.empty_view);

        this.self = this;
        this.dbHelper = new AppDatabaseHelper(this);
        String code = CountryRepository.getInstance(this).getSelectedCountry(this).code;
        this.country = code;
        ScreenUtils.styleStatusBar(this,true);

        ListGold.actionBar = getSupportActionBar();
        AppUtils.applyDefaultThemeColor(this, ListGold.actionBar);
        String title = getString(R.string.latest_gold_prices);
        // When the selected country's rates source is "reference", a fixed suffix is added to the
        // title.
        if ("reference".equals(CountryRepository.getInstance(this).getRatesSource(country))) {
            title += " (مرجعية)";
        }
        ListGold.actionBar.setTitle(title);
        this.lastUpdateView = findViewById(R.id.textView_Lastupdata_Date);
        this.recyclerView = findViewById(R.id.Recyclerlistlast);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        Log.e("CurrencyActivityLOG", "onCreate 1 = ");
        ProgressDialog progressDialog = new ProgressDialog(self);
        ArrayList arrayList = new ArrayList();
        this.spinner = findViewById(R.id.spinnerGoldcities);

        multiTypeAdapter = new MultiTypeAdapter(this);

        // A HashSet drops duplicates, so a city stored twice shows once, but the spinner order
        // follows the set's iteration and not the query order.
        final java.util.HashSet<String> cityNames = new java.util.HashSet<>();
        // Load the city names for the selected country
        android.database.Cursor cityCursor = dbHelper.getCityCursor(country, true);
        if (cityCursor != null) {
            try {
                if (cityCursor.moveToFirst()) {
                    do {
                        // Only column 0 is read; null and empty names are skipped.
                        String cityName = cityCursor.getString(0);
                        if (cityName != null && !cityName.isEmpty()) {
                            cityNames.add(cityName);
                        }
                    } while (cityCursor.moveToNext());
                }
            } finally {
                // finally closes the cursor even when reading a row throws.
                cityCursor.close();
            }
        }
        // Fallback for YE: collect the city names from the gold category contents
        if (cityNames.isEmpty() && "YE".equals(country)) {
            String goldCategoryId = CountryRepository.getInstance(this).getSpecialId(country, "gold");
            // A missing or empty special id falls back to the fixed category id "342".
            if (goldCategoryId == null || goldCategoryId.isEmpty()) goldCategoryId = "342";
            String csql = "SELECT * FROM content WHERE content_category_id = ? ORDER BY updatadata DESC";
            android.database.Cursor contentCursor = dbHelper.contentDao.helper.getReadableDatabase().rawQuery(csql, new String[]{goldCategoryId});
            if (contentCursor != null) {
                try {
                    if (contentCursor.moveToFirst()) {
                        do {
                            ContentEntity model = ContentEntity.extractContentEntityFromCursor(contentCursor);
                            // The city name comes from the entity's t2_2 field; the updatadata
                            // DESC order is lost once names enter the set.
                            String cityName = model.t2_2;
                            if (cityName != null && !cityName.isEmpty()) {
                                cityNames.add(cityName);
                            }
                        } while (contentCursor.moveToNext());
                    }
                } finally {
                    contentCursor.close();
                }
            }
        }
        // With no names from either source, the list, spinner and update label are hidden rather
        // than showing an empty spinner.
        if (cityNames.isEmpty()) {
            showEmptyState();
        } else {
            ArrayList cityList = new ArrayList(cityNames);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_row, R.id.spinner_item_text_value, cityList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            spinner.setAdapter(adapter);
            // Selection changes are handled by ItemSelectedHandler, which is given this activity.
            spinner.setOnItemSelectedListener(new ItemSelectedHandler(2, this));
        }
        TextView textView = this.lastUpdateView;
        StringBuilder sb4 = new StringBuilder();
        sb4.append(this.self.getString(R.string.last_update));
        sb4.append(" ");
        // The home screen's preference holder is reused when it exists; otherwise a holder is
        // opened for this activity.
        DelegatingHolder preferences = HomeBottom.preferences != null ? HomeBottom.preferences : new DelegatingHolder(this);
        String last_update = "";
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) preferences.delegate;
            // A missing key gives "", so the label ends in the space after the last-update text; a
            // NullPointerException while reading also leaves "".
            last_update = sharedPreferences.getString("lastupata_gold_rate", "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        textView.setText(sb4.append(last_update).toString());

    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_currency, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The add item opens a dialog with a text field, and the OK listener gets that same
        // EditText so it can read what was typed.
        if (itemId == R.id.addnew) {
            final EditText editText = new EditText(this);
            editText.setHint(R.string.enter_city_name);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    AlertParams params = (AlertParams) builder.params;
    params.title = params.context.getText(R.string.add_new);
    params.message = params.context.getText(R.string.gold_add_city_message);
    params.view = editText;
    DialogClickListener okListener = new DialogClickListener(this, editText, 1);
    params.positiveButtonText = params.context.getText(android.R.string.ok);
    params.positiveButtonListener = okListener;
    // prepare() runs before create(), which builds the dialog from the params set above.
    builder.prepare();
    builder.create().show();
                  return true;
        }
            // The toolbar home button closes the activity; any other item goes to the default
            // handling.
            if (itemId == android.R.id.home) {
            finish();
            return true;}
 return super.onOptionsItemSelected(menuItem);
}

    /**
     * Must run after onCreate has assigned recyclerView, spinner, lastUpdateView and emptyView;
     * the spinnervalues view is looked up each time.
     */
    public final void showEmptyState() {
        recyclerView.setVisibility(android.view.View.GONE);
        spinner.setVisibility(android.view.View.GONE);
        findViewById(R.id.spinnervalues).setVisibility(android.view.View.GONE);
        lastUpdateView.setVisibility(android.view.View.GONE);
        emptyView.setVisibility(android.view.View.VISIBLE);
    }
    }
