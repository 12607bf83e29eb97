/*
 * Lists the latest buy and sell rate of each currency for one city of the selected country, read
 * from price_table in the local database. onCreate resolves the country. It then loads either a
 * fixed region, through a type radio group that is shown only for YE, or the first city the
 * database returns for other countries. loadCurrencies rebuilds the shared currencies list and
 * pushes it into the adapter. It also shows the dollar update time, stores the dollar buy rate to
 * report a rise or fall, and switches between the list and the empty layout. The options menu
 * opens an input dialog that starts FormActivity when the entered text matches
 * AppConstants.ADMIN_PASSWORD.
 */
package com.pelvavo.khadamatal.features.rates;

import app.tasks.DeferredTask;

import language.LocaleHelper;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.Currency;
import app.util.ScreenUtils;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.ui.actions.MultiTypeAdapter;

import app.util.AppUtils;

import app.countries.CountryRepository;

import app.database.AppDatabaseHelper;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController.AlertParams;

public class ListCurrency extends AppCompatActivity {
    public ListCurrency activity;

    public AppDatabaseHelper dbHelper;
    public final String logTag = "CurrencyActivity_LOG0";

    public MultiTypeAdapter adapter;
    private final Set<String> notifiedKeys = new HashSet<>();
    /**
     * Emptied and refilled on every loadCurrencies call, then copied into the adapter's data list.
     */
    public final ArrayList<Currency> currencies = new ArrayList<>();
    public ArrayList<String> currencyInfo;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public RadioGroup typeRadioGroup;
    public RadioButton typeRadioButton;
    public ImageView imgview;
    public TextView UpdateDate;
    /**
     * Selected country code; showTypeRadio is true only when it is YE.
     */
    public String countryCode = "YE";
    public boolean showTypeRadio = true;
    /**
     * Set only in the non-radio branch of onCreate, to the city first loaded there.
     */
    public String selectedCityForLoad;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    public ActionBar toolbar;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html5_ad_layout);

        AppUtils.setRtlLayout(getWindow());
        LocaleHelper.applyLocale(this);
        emptyLayout = findViewById(R.id.emptyLayout);
        activity = ListCurrency.this;
        // Created once per activity and reused by every loadCurrencies query.
        dbHelper = new AppDatabaseHelper(this);

        CountryRepository repo = CountryRepository.getInstance(this);
        countryCode = repo.getSelectedCountry(this).code;
        // The region radio group is used only for YE; other countries load by city from the
        // database instead.
        showTypeRadio = "YE".equals(countryCode);

        ScreenUtils.styleStatusBar(this, true);
        toolbar=getSupportActionBar();
        AppUtils.applyDefaultThemeColor(this, toolbar);
        String title = getString(R.string.currency_menu);
        // A rates source of "reference" adds a suffix to the title.
        if ("reference".equals(repo.getRatesSource(countryCode))) title = title + " (مرجعية)";
        toolbar.setTitle( title);
        typeRadioGroup = findViewById(R.id.rdTypeValue);
        imgview=findViewById(R.id.imageView);
        UpdateDate=findViewById(R.id.loc_value);

        recyclerView = findViewById(R.id.list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        Log.e("CurrencyActivityLOG", "onCreate 1 = ");
        ProgressDialog progressDialog = new ProgressDialog(activity);

        currencyInfo = new ArrayList<>();
        final Spinner cityspinner = findViewById(R.id.city);



        adapter = new MultiTypeAdapter(this);
        imgview.setAlpha(0.7f);
        UpdateDate.setVisibility(View.GONE);
        if (showTypeRadio) {
            typeRadioGroup.setVisibility(View.VISIBLE);
            typeRadioGroup.setOnCheckedChangeListener(typeListener);
            typeRadioButton = findViewById(typeRadioGroup.getCheckedRadioButtonId());
            // The first load uses a fixed region name, whichever radio button the layout has
            // checked.
            loadCurrencies("صنعاء");
        } else {
            typeRadioGroup.setVisibility(View.GONE);
            // Column 0 of the first row is taken as the default city. The cursor is closed even if
            // reading throws.
            Cursor cityCursor = dbHelper.getCityCursor(countryCode, false);
            String firstCity = null;
            if (cityCursor != null) {
                try {
                    if (cityCursor.moveToFirst()) {
                        firstCity = cityCursor.getString(0);
                    }
                } finally {
                    cityCursor.close();
                }
            }
            // When there is no city row, or the value is empty, a fixed city name is used: one for
            // EG and another for every other country.
            if (firstCity == null || firstCity.isEmpty()) {
                firstCity = "EG".equals(countryCode) ? "القاهرة" : "الرياض";
            }
            selectedCityForLoad = firstCity;
            loadCurrencies(firstCity);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rates_currency, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.option_currency){
            // An EditText typed as TextView carries the hint and the entered text; only its text
            // is read back.
            final TextView alert = new EditText(this);
            alert.setHint(R.string.pswrd_wait);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertParams params = (AlertParams) builder.params;
            params.title = params.context.getText(R.string.admin_enter);
            params.message = params.context.getText(R.string.pswrd_note1);
            params.view = alert;
            params.positiveButtonText = params.context.getText(android.R.string.ok);
            // Only an exact match with AppConstants.ADMIN_PASSWORD starts FormActivity with
            // "translate" set to "prices". Any other text just closes the dialog.
            params.positiveButtonListener = (dialog, which) -> {
                if (alert.getText().toString().equals(app.config.AppConstants.ADMIN_PASSWORD)){
                    Intent intent = new Intent(activity.getApplicationContext(), FormActivity.class);
                    intent.putExtra("translate", "prices");
                    activity.startActivity(intent);
                }
            };
            builder.applyDefaults();
            builder.create().show();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Reloads on every radio change, using the checked button's label as the region. One label is
     * mapped to a different city before the call.
     */
    private final RadioGroup.OnCheckedChangeListener typeListener = (group, checkedId) -> {
        typeRadioButton = group.findViewById(checkedId);
        String type = typeRadioButton.getText().toString();
        loadCurrencies(type.equals("حضرموت") ? "عدن" : type);
    };

    @SuppressLint({"Range"})
    public final void loadCurrencies(String selectedRegion) {
        // In radio mode that same label is mapped here as well, so a direct call with it also
        // queries the other city. DeferredTask below still receives the unmapped selectedRegion.
        String cityForDb = (showTypeRadio && selectedRegion.equals("حضرموت")) ? "عدن" : selectedRegion;

        if (imgview != null) {
            // Posting to the image view runs the task on the UI thread after the current work
            // finishes.
            imgview.post(new DeferredTask(this, 10, selectedRegion));
        }

        // The list is emptied before the query, so each call shows only the chosen city. The query
        // keeps, for each currency name, the rows whose update_date equals that currency's maximum
        // for this country and city, so rows tied on the newest date all appear. An empty
        // countryCode is queried as YE.
        if (!currencies.isEmpty()) {
            currencies.clear();
        }

        // Latest rate per currency for the given country and city
        Cursor cursor = dbHelper.getReadableDatabase()
                .rawQuery("SELECT p.* FROM price_table p WHERE p.country_code = ? AND p.city = ? AND p.update_date = (  SELECT MAX(p2.update_date) FROM price_table p2   WHERE p2.country_code = p.country_code AND p2.city = p.city AND p2.currency_name = p.currency_name) ORDER BY p.order_column ASC",
                        new String[]{TextUtils.isEmpty(countryCode) ? "YE" : countryCode, cityForDb});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String currencyName = cursor.getString(cursor.getColumnIndex("currency_name"));
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    double sell_price = cursor.getDouble(cursor.getColumnIndex("sell_price"));
                    double buy_price = cursor.getDouble(cursor.getColumnIndex("buy_price"));
                    String update_date = cursor.getString(cursor.getColumnIndex("update_date"));
                    int order_column = cursor.getInt(cursor.getColumnIndex("order_column"));

                    // Add currency info to the list
                    String cityInfo = "المدينة: " + city + "\n" +
                            "العملة: " + currencyName + "\n" +
                            "سعر البيع: " + sell_price + "\n" +
                            "سعر الشراء: " + buy_price + "\n";
                    currencyInfo.add(cityInfo);

                    // Only the row whose name equals the US dollar label sets the update-time
                    // text.
                    if (currencyName.equals("دولار امريكي")) {
                        String dateLabel = activity.getString(R.string.date_base) + " ";
                        // Parse the stored date string
                        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat alternativeFormat = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");

                        SimpleDateFormat toFormat = new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy");  // 12-hour time format with AM/PM
                        String formattedTime = "";
                        try {
                            // The stored date is tried year-first, then time-first. A null date or
                            // a second parse failure leaves formattedTime empty, so only the label
                            // is shown. On success the output is 12-hour time followed by
                            // day-month-year, with the AM and PM markers replaced by Arabic
                            // letters.
                            try {
                                Date date = fromFormat.parse(update_date);
                                if (date != null) {

                                    // Format the date to the desired 12-hour format and replace AM/PM
                                    formattedTime = toFormat.format(date).replace("AM", "ص").replace("PM", "م");
                                }
                            }catch (ParseException e1) {
                                Date date = alternativeFormat.parse(update_date);
                                if (date != null) {
                                    formattedTime = toFormat.format(date).replace("AM", "ص").replace("PM", "م");
                                }
                            }

                        } catch (NullPointerException |ParseException e) {
                            e.printStackTrace();
                        }

                        UpdateDate.setText(dateLabel + formattedTime);
                    }
                    // Add currency to the list
                    Currency currency = new Currency(currencyName, sell_price + "", buy_price + "", city, update_date, order_column, countryCode);
                    currencies.add(currency);

                    String logMessage = "city = " + city + "   " + "currency_name = " + currencyName;
                    Log.d(logTag, logMessage);

                } while (cursor.moveToNext());
            }
            cursor.close();

        }
        // Refresh the adapter with the loaded currencies
        ArrayList items = (ArrayList) adapter.data;
        // The adapter's own data list is cleared and refilled rather than replaced, so the adapter
        // keeps the same list object.
        items.clear();
        adapter.notifyDataSetChanged();
        items.addAll(currencies);
        adapter.notifyDataSetChanged();
        // Only the first currency whose name contains the dollar word is checked. The break sits
        // outside the try, so the loop ends there even when that buy value fails to parse.
        for (Currency currencyNo : currencies) {
            String marketTitle = currencyNo.getName();
            if (marketTitle == null || !marketTitle.contains("دولار")) {
                continue;
            }
            try {
                float buyFloat = Float.parseFloat(currencyNo.getBuy());
                // storeRate saves the new buy rate under a key built from the country, the queried
                // city and USD, and it returns the previous value. An empty previous value, such
                // as on a first load, shows no toast.
                String oldValue = ScreenUtils.storeRate(this,
                        "currency:" + countryCode + ":" + cityForDb + ":USD",
                        buyFloat);
                if (oldValue.length() > 0) {
                    // A rate higher than the previous one shows rate_up; an equal or lower rate
                    // shows rate_down. Either message is followed by the new rate.
                    Toast.makeText(this, getString(buyFloat > Float.parseFloat(oldValue) ? R.string.rate_up : R.string.rate_down) + ": " + buyFloat, Toast.LENGTH_LONG).show();
                }
            }catch (Exception ignored){}

            break;

        }
        recyclerView.setAdapter(adapter);
        // An empty result hides the list and the footer and shows the empty layout; a non-empty
        // result does the reverse.
        if (currencies.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.footer).setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.footer).setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        try {
            // The last refresh time stored under "lastupata_currency_rate" is parsed as time then
            // day-month-year and reformatted to 12-hour time. A missing value is read as an empty
            // string, fails to parse, and the exception is swallowed.
            DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");

            // Output format: "hh:mm:ss a dd-MM-yyyy" with 12-hour format (AM/PM)

            DateFormat outputFormat = new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy");

            // Parse and format the date string
            String formattedDate = outputFormat.format(inputFormat.parse(((android.content.SharedPreferences) HomeBottom.preferences.delegate).getString("lastupata_currency_rate", "")));

            // A single formatted time holds only one marker, so at most one replacement runs.
            if (formattedDate.contains("AM"))
                formattedDate = formattedDate.replace("AM", "ص");
            else if (formattedDate.contains("PM"))
                formattedDate = formattedDate.replace("PM", "م");

        } catch (Exception e) {
        }

    }
}
