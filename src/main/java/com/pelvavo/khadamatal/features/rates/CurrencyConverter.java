/*
 * Converts an amount between one foreign currency and the local currency of the selected country;
 * the foreign currency's buy and sell rates arrive in the launching intent. onCreate first
 * resolves the local currency from the country data and the foreign flag from the currency name.
 * It then draws the default foreign-to-local layout with updateDisplay. The inverted flag is the
 * shared state: toggleDirection flips it and redraws the cards, and convert reads it to choose
 * between the rates and their reciprocals before showConversion writes both results. Results
 * change only when convert runs, and toggleDirection always ends by calling it.
 */
package com.pelvavo.khadamatal.features.rates;

import language.LocaleHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvavo.khadamatal.R;
import app.util.ScreenUtils;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.ui.actions.SearchTextWatcher;

import org.json.JSONObject;

import app.util.AppUtils;

import app.countries.CountryRepository;

public class CurrencyConverter extends AppCompatActivity {

    public TextView leftTitle, rightTitle, leftSubtitle, leftResult, rightConverted, rightResult, extraLabelTwo;
    public EditText amountInput;
    public ImageView leftFlag, swapIcon, rightFlag;
    public Button leftButton, rightButton;

    /**
     * Rates parsed from the intent strings. sellRate feeds the left result and buyRate the right
     * one.
     */
    public Double buyRate, sellRate;
    public String currencyName;
    public int currencyFlagRes;

    /**
     * false means the amount is entered in the foreign currency and the results are in the local
     * one; true means the reverse.
     */
    public Boolean inverted = false;
    /**
     * Suffix printed after both results. It holds the local label by default and the foreign name
     * while inverted.
     */
    public String currentLabel = "";

    /**
     * Both defaults are always overwritten by the base-currency switch in onCreate.
     */
    public String localCurrencyLabel = "ريال يمني"; // Arabic for "Yemeni Riyal"
    public int localFlagRes = R.drawable.flag_ye; // default: Yemeni flag
    public ActionBar toolbar;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_converter);

       AppUtils.setRtlLayout(getWindow());
        LocaleHelper.applyLocale(this);
        CountryRepository repository = CountryRepository.getInstance(this);
        String cc = CountryRepository.getInstance(this).getSelectedCountry(this).code;
        // A selected country without a code falls back to the repository default before the JSON
        // lookup.
        if (cc == null) cc = repository.defaultCode;
        JSONObject countryJson = repository.countryJson.get(cc);
        String selectedCountryBase = null;
        if (countryJson != null) {
            // A missing or empty baseCurrencyCode counts as absent, which sends resolution to the
            // country-code fallback below.
            selectedCountryBase = countryJson.optString("baseCurrencyCode", "");
            if (selectedCountryBase.isEmpty()) selectedCountryBase = null;
        }
        // Fallback by country code: SA gives SAR, EG gives EGP, and every other code, including
        // one with no JSON entry, gives YER.
        if (selectedCountryBase == null) {
            if ("SA".equals(cc)) {
                selectedCountryBase = "SAR";
            } else if ("EG".equals(cc)) {
                selectedCountryBase = "EGP";
            } else {
                selectedCountryBase = "YER";
            }
        }
        // Only SAR, YER and EGP have their own label and flag. Any other base code, for example
        // USD, gets the same label and flag as YER.
        switch (selectedCountryBase) {
            case "SAR":
                localCurrencyLabel = "ريال سعودي";
                localFlagRes = R.drawable.flag_sa;
                break;
            case "YER":
                localCurrencyLabel = "ريال يمني";
                localFlagRes = R.drawable.flag_ye;
                break;
            case "EGP":
                localCurrencyLabel = "جنيه مصري";
                localFlagRes = R.drawable.flag_eg;
                break;
            default:
                localCurrencyLabel = "ريال يمني";
                localFlagRes = R.drawable.flag_ye;
                break;
        }
        ScreenUtils.styleStatusBar(this, true);
        toolbar=getSupportActionBar();
        AppUtils.applyDefaultThemeColor(this, toolbar);
        toolbar.setTitle(getString(R.string.converter));
        Intent intent = getIntent();
        leftTitle = findViewById(R.id.leftTitle);
        rightTitle = findViewById(R.id.rightTitle);
        leftSubtitle = findViewById(R.id.leftSubtitle);
        leftResult = findViewById(R.id.leftConverted);
        rightConverted = findViewById(R.id.rightConverted);
        rightResult = findViewById(R.id.extraLabelOne);
        extraLabelTwo= findViewById(R.id.extraLabelTwo);
        // The second converted line and the second extra label are hidden, because results are
        // written only to leftConverted and extraLabelOne.
        if (rightConverted != null) rightConverted.setVisibility(View.GONE);
        if (extraLabelTwo != null) extraLabelTwo.setVisibility(View.GONE);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        amountInput = findViewById(R.id.amountInput);

        MaterialCardView leftCard=findViewById(R.id.leftCard);
        MaterialCardView rightCard=findViewById(R.id.rightCard);
        MaterialCardView ExtraCard=findViewById(R.id.ExtraCard);
        MaterialCardView ConverterExtraCard=findViewById(R.id.ConverterExtraCard);
        leftFlag = findViewById(R.id.leftFlag);
        swapIcon = findViewById(R.id.swapIcon);
        rightFlag = findViewById(R.id.rightFlag);

        // Extract rates and currency name
        buyRate = Double.valueOf(intent.getStringExtra("buy"));
        // Double.valueOf throws when either rate extra is missing or is not a number, so the
        // caller must pass both rates as numeric strings.
        sellRate = Double.valueOf(intent.getStringExtra("sell"));
        currencyName =intent.getStringExtra("currency_name");
        // A missing "currency_name" makes this switch throw. An unlisted name leaves the flag at
        // 0, so the left card shows the name with no flag.
        switch (currencyName) {
            case "دولار امريكي":
                currencyFlagRes = R.drawable.flag_us;
                break;

            case "جنيه مصري":
                currencyFlagRes = R.drawable.flag_eg;
                break;

            case "ريال سعودي":
                currencyFlagRes = R.drawable.flag_sa;
                break;

            case "ريال عماني":
                currencyFlagRes = R.drawable.flag_om;
                break;

            case "يورو":
                currencyFlagRes = R.drawable.flag_eu;
                break;

            case "درهم اماراتي":
                currencyFlagRes = R.drawable.flag_ae;
                break;

            case "دينار اردني":
                currencyFlagRes = R.drawable.flag_jo;
                break;

            default:
                currencyFlagRes = 0;
        }
        // Draws the default direction before any listener can flip it.
        updateDisplay();

        amountInput.addTextChangedListener(new SearchTextWatcher(this, 3));

        swapIcon.setOnClickListener(v -> toggleDirection());

        // Each side's button first turns the direction to its own side. toggleDirection already
        // converts, so the early return keeps convert from running twice.
        leftButton.setOnClickListener(v -> {
            if (inverted) { toggleDirection(); return; }
            convert();
        });
        rightButton.setOnClickListener(v -> {
            if (!inverted) { toggleDirection(); return; }
            convert();
        });

        // Placeholders shown until the first successful conversion. updateDisplay does not touch
        // the result texts, and convert leaves them alone on empty input.
        leftResult.setText("—");
        rightResult.setText("—");
    }

    /**
     * Restores the foreign-to-local cards and label without changing inverted. toggleDirection
     * relies on this after it has already set inverted back to false.
     */
    public final void updateDisplay() {
        // Flag 0 means the currency is not one of the known names, and clears the left flag.
        leftFlag.setImageResource(currencyFlagRes);
        leftTitle.setText(currencyName);
        leftSubtitle.setText(currencyName);
        rightFlag.setImageResource(localFlagRes);
        rightTitle.setText(localCurrencyLabel);
        currentLabel = localCurrencyLabel;
    }

    /**
     * Both lines apply the rate pair in the same way, so the direction only changes which rates
     * are passed in. Example: buy 530, sell 535 and amount 10 give 5350.00 on the left and 5300.00
     * on the right, each followed by currentLabel.
     */
    public final void showConversion(double amount, double buy, double sell) {
        leftResult.setText(String.format(Locale.US, "%.2f", sell * amount) + " " + currentLabel);
        rightResult.setText(String.format(Locale.US, "%.2f", buy * amount) + " " + currentLabel);
    }

    /**
     * The flag flips first, so the branch below draws the new direction.
     */
    public final void toggleDirection() {
        inverted = !inverted;
        if (inverted) {
            // Local → Foreign
            leftFlag.setImageResource(localFlagRes);
            rightFlag.setImageResource(currencyFlagRes);

            // Swapped titles
            rightTitle.setText(currencyName);
            leftTitle.setText(localCurrencyLabel);
            leftSubtitle.setText(localCurrencyLabel);

            // Results are now labelled with the foreign name, because the reciprocal rates give
            // foreign amounts.
            currentLabel = currencyName;

        } else {
            // Foreign → Local
            updateDisplay(); // revert to default
        }

        // تنفيذ التحويل مباشرة بعد تغيير الاتجاه
        convert();
    }

    /**
     * Uses the reciprocal rates while inverted. Example with buy 530, sell 535 and amount 1000:
     * the left shows 1000/535 = 1.87 and the right 1000/530 = 1.89. Empty input leaves the
     * previous results in place.
     */
    public final void convert() {
        String inputStr = amountInput.getText().toString();

        if (!inputStr.isEmpty()) {
            try {
                double amount = Double.parseDouble(inputStr);

                // leftButton and rightButton first turn the direction to their own side through
                // toggleDirection. swapIcon flips it.
                if (!inverted) {
                    // Foreign → Local
                    showConversion(amount, buyRate, sellRate);
                } else {
                    // Local → Foreign (inverse rate)
                    showConversion(amount, 1 / buyRate, 1 / sellRate);
                }
            } catch (NumberFormatException e) {
                // A non-numeric amount marks the field with an error and leaves the shown results
                // unchanged.
                amountInput.setError(getString(R.string.error_invalid_amount));
            }
        }
        // إذا فارغ، لا نُظهر شيئًا
    }



    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (itemClickHandler(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * The toolbar home item closes the activity; other items go to the superclass.
     */
    private boolean itemClickHandler(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
