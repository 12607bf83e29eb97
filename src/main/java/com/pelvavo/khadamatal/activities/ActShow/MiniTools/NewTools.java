/*
 * Hosts several small tools on one screen, such as a battery readout, calculators, unit conversion
 * and loan calculators. It shows only the panel whose number matches the content id from the
 * content_id extra. onCreate resolves the content and loads shared animations into static fields.
 * It then finds views and attaches listener objects for the matching panel only, so fields such as
 * batteryText stay null unless their panel was chosen. Static parse and format helpers turn user
 * text into numbers and back, and work without an instance. A sign panel is also shown when the
 * content title contains a keyword.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import app.ui.actions.ScreenClickListener;
import app.util.ScreenUtils;
import tasks.ViewUpdater;

import web.HtmlLoader;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.database.AppDatabaseHelper;
import app.database.ContactsDatabaseHelper;
import app.listeners.CalculatorClickListener;
import app.listeners.ConversionClickListener;
import app.listeners.DateButtonListener;
import app.listeners.EmptyAnimationListener;
import app.listeners.FirstSelectionListener;
import app.listeners.FormUpdater;
import app.listeners.LoanClickListener;
import app.listeners.SpinnerSelectionListener;
import app.listeners.ToolsClickListener;
import app.ui.actions.ClickHandler;
import app.api.ToastUtils;
import app.util.AppUtils;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Locale;

public class NewTools extends AppCompatActivity {
    public AppDatabaseHelper contentRepository;
    public Calendar startDate;
    public NewTools activity;
    public ContentEntity content = null;
    public TextView thirdLabel;
    public Button firstButton;
    public Button secondButton;
    /**
     * Static so that static helpers such as animateView can reach them. Every onCreate reloads
     * them, replacing those of any earlier instance.
     */
    public static Animation slideInAnimation;
    public static Animation scaleAnimation;
    public static Animation fadeInAnimation;
    public static Animation blinkAnimation;
    public TextView firstLabel;
    public Button thirdButton;
    public FrameLayout panel815;
    public TextView secondLabel;
    public Button batteryButton;
    public static Animation zoomAnimation;
    public FrameLayout batteryPanel;
    public FrameLayout panel817;
    public Calendar currentDate;
    /**
     * Assigned only in the 819 branch of onCreate, and showBatteryInfo writes to it.
     */
    public TextView batteryText;
    public Button batteryRefreshButton;
    public FrameLayout panel3036;
    public Calendar selectedDate;
    public WebView descriptionView;
    public Calendar endDate;
    /**
     * Number that picks the tool panel in onCreate.
     */
    public long resolvedContentId;
    public FrameLayout panel3031;
    public Bundle intentExtras;
    public FrameLayout panel3032;
    public FrameLayout panel3034;
    public TextView batteryTitleText;
    public static Animation fadeOutAnimation;
    public TextView batteryInfoLabel;
    public FrameLayout panel3035;
    public FrameLayout panel3033;
    public FrameLayout panel3037;
    public FrameLayout signPanel;
    public ActionBar actionBar;
    public static Animation slideOutAnimation;
    public long contentId;

    /**
     * Returns an Integer only for a positive whole number. "12" and "12.0" give 12, while "12.5",
     * "0", "-3" and "" give null. Values past int range, such as "3e10", also give null, because
     * the narrowed int no longer equals the double.
     */
    public static Integer parseIntOrNull(String value) {
        if(value != null) {
            Double parse = parsePositiveDouble(value);
            if(parse != null) {
                int intValue = parse.intValue();
                return parse.doubleValue() != ((double) intValue) ? null : Integer.valueOf(intValue);
            }
        }
        return null;
    }

    /**
     * Plays the shared blinkAnimation on the view. Null views are ignored, and any exception while
     * starting is swallowed. The listener is set on the shared Animation object after the start
     * call, so it applies to every view that uses that object.
     */
    public static void animateView(View viewToAnimate) {
        if(viewToAnimate != null) {
            try {
                viewToAnimate.startAnimation(blinkAnimation);
                blinkAnimation.setAnimationListener(new EmptyAnimationListener());
            } catch(Exception e) {}
        }
    }

    /**
     * Locale.US keeps a dot as the separator and Latin digits whatever the device locale. For
     * example, 3.14159 gives "3.14".
     */
    public static String formatTwoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Trims the text and turns commas into dots, so " 3,5 " reads as 3.5. Null, blank or
     * unparsable text gives null instead of an exception.
     */
    public static Double parseDouble(String str) {
        if(str != null) {
            String trim = str.trim().replace(',', '.');
            if(!trim.isEmpty()) {
                try {
                    return Double.parseDouble(trim);
                } catch(NumberFormatException unused) {
                }
            }
        }
        return null;
    }

    /**
     * Same as parseDouble, except zero and negatives also give null. Callers therefore get either
     * a number above 0 or null.
     */
    public static Double parsePositiveDouble(String str) {
        Double parseDouble = parseDouble(str);
        if(parseDouble == null || parseDouble.doubleValue() <= 0.0d) {
            return null;
        }
        return parseDouble;
    }

    /**
     * Fills both spinners from one shared adapter. dateType 1 and 2 give three entries, and any
     * other value gives four. The second spinner starts on item 1 so the pair does not show the
     * same entry at first, and the length check keeps that index in range.
     */
    public final void setupSpinnerAdapters(Spinner spinner1, Spinner spinner2, int dateType) {
        String[] items;
        if(dateType == 1) {
            items = new String[]{getString(R.string.date_type_hijri_full_name), getString(R.string.date_type_hijri_numeric), getString(R.string.date_type_hijri_full_numeric)};
        } else if(dateType == 2) {
            items = new String[]{getString(R.string.day_name), getString(R.string.date_type_miladi_numeric), getString(R.string.date_type_miladi_standard_numeric)};
        } else {
            items = new String[]{getString(R.string.date_type_full_hijri), getString(R.string.unit_cm), getString(R.string.date_type_miladi_full_numeric), getString(R.string.date_type_full_miladi)};
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items);
        spinner1.setAdapter(adapter);
        spinner2.setAdapter(adapter);
        if(items.length > 1) {
            spinner2.setSelection(1);
        }
    }

    public final void showBatteryInfo() {
        // With a null receiver, registerReceiver registers nothing and only returns the last
        // sticky ACTION_BATTERY_CHANGED intent, or null.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(batteryIntent != null) {
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery is reported as charging too.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Temperature is reported in tenths of a degree, so 315 becomes 31.5.
            float temp = ((float) batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)) / 10.0f;
            Object[] args = new Object[3];
            // Percentage is level over scale times 100, truncated by the cast. For example, level
            // 459 with scale 1000 gives 45.9, shown as 45.
            args[0] = Integer.valueOf((int) ((((float) level) / ((float) scale)) * 100.0f));
            args[1] = isCharging ? "جاري الشحن" : "غير مشحون";
            args[2] = Float.valueOf(temp);
            String info = "مستوى الشحن: " + args[0] + "%\n"
                    + "حالة الشحن: " + args[1] + "\n"
                    + "درجة الحرارة: " + args[2] + " درجة مئوية\n";
            batteryText.setText(info);
            return;
        }
        batteryText.setText("غير قادر على الحصول على معلومات البطارية");
    }

    /**
     * Builds the screen for one tool. Missing content finishes the activity before any panel is
     * touched. Each panel branch finds only its own views, and ids are distinct, so at most one
     * panel branch runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_new_tools);

        this.contentRepository = new AppDatabaseHelper(this);
        this.activity = this;
        Bundle extras = getIntent().getExtras();
        this.intentExtras = extras;

        // The string extra becomes contentId. Non-numeric text such as "abc" leaves 0, and 0 skips
        // the lookup below.
        if(extras != null && extras.getString("content_id") != null) {
            try {
                this.contentId = Long.parseLong(this.intentExtras.getString("content_id"));
            } catch (java.lang.NumberFormatException ex) {
                this.contentId = 0;
            }
        }

        this.content = (this.contentId > 0 ? this.contentRepository.getContentById(this.contentId) : null);

        // Without content there is nothing to title or describe, so the activity shows a message
        // and finishes. The return keeps panel setup from running on a finishing activity.
        if (this.content == null) {
            ToastUtils.showToast(this, this.getString(R.string.msg_content_not_found));
            finish();
            return;
        }

        new ContactsDatabaseHelper(this);
        panel815 = findViewById(R.id.panel815);
        panel817 = findViewById(R.id.panel817);
        batteryPanel = findViewById(R.id.batteryPanel);
        signPanel = findViewById(R.id.signPanel);
        panel3031 = findViewById(R.id.panel3031);
        panel3032 = findViewById(R.id.panel3032);
        panel3033 = findViewById(R.id.panel3033);
        panel3034 = findViewById(R.id.panel3034);
        panel3035 = findViewById(R.id.panel3035);
        panel3036 = findViewById(R.id.panel3036);
        panel3037 = findViewById(R.id.panel3037);

        ScreenUtils.styleStatusBar(this, true);
        this.actionBar = getSupportActionBar();
        AppUtils.applyDefaultThemeColor(this, actionBar);

        this.actionBar.setTitle(this.content.content_title);
        this.descriptionView = findViewById(R.id.webViewContent);
        HtmlLoader.loadHtml(this, descriptionView, this.content.content_description, 14, true);

        resolvedContentId = this.contentId > 0 ? this.contentId : content.content_id;

        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_top);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_animation);
        zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_bottom);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_down);

        // Each tool shows its own panel, chosen by the content id
        if(resolvedContentId == 815) {
            panel815.setVisibility(View.VISIBLE);
            batteryButton = findViewById(R.id.batteryButton);
            batteryTitleText = findViewById(R.id.batteryTitleText);
            batteryRefreshButton = findViewById(R.id.batteryRefreshButton);
            batteryInfoLabel = findViewById(R.id.batteryInfoLabel);
            // Both buttons use ToolsClickListener, told apart by the second argument: 1 for
            // batteryButton and 2 for the refresh button.
            batteryButton.setOnClickListener(new ToolsClickListener(this, 1));
            batteryRefreshButton.setOnClickListener(new ToolsClickListener(this, 2));
        }

        if(resolvedContentId == 817) {
            panel817.setVisibility(View.VISIBLE);
            firstButton = findViewById(R.id.firstButton);
            firstLabel = findViewById(R.id.firstLabel);
            secondButton = findViewById(R.id.secondButton);
            secondLabel = findViewById(R.id.secondLabel);
            thirdButton = findViewById(R.id.thirdButton);
            thirdLabel = findViewById(R.id.thirdLabel);
            firstButton.setOnClickListener(new DateButtonListener(this, 0));
            secondButton.setOnClickListener(new DateButtonListener(this, 1));
            thirdButton.setOnClickListener(new DateButtonListener(this, 2));
        }

        // Only this branch assigns batteryText. It fills the text right away, and its refresh
        // button uses ToolsClickListener mode 0.
        if(resolvedContentId == 819) {
            batteryPanel.setVisibility(View.VISIBLE);
            batteryText = findViewById(R.id.batteryText);
            Button refreshBatteryButton = findViewById(R.id.refreshBatteryButton);
            refreshBatteryButton.setOnClickListener(new ToolsClickListener(this, 0));
            showBatteryInfo();
        }

        // Panels 3031, 3032 and 3034 share CalculatorClickListener. They differ by the last
        // argument (1, 0 and 2) and by which input and result views they pass.
        if(resolvedContentId == 3031) {
            panel3031.setVisibility(View.VISIBLE);
            EditText initialTemp = findViewById(R.id.initialTemp);
            EditText finalTemp = findViewById(R.id.finalTemp);
            Button calcCelsiusToFahrenButton = findViewById(R.id.calcCelsiusToFahrenButton);
            TextView resultCelsiusToFahren = findViewById(R.id.resultCelsiusToFahren);
            calcCelsiusToFahrenButton.setOnClickListener(new CalculatorClickListener(this, resultCelsiusToFahren, initialTemp, finalTemp, 1));
        }

        if(resolvedContentId == 3032) {
            panel3032.setVisibility(View.VISIBLE);
            EditText initialTemp = findViewById(R.id.editWeight);
            EditText finalTemp = findViewById(R.id.editHeight);
            Button calcFahrenToCelsiusButton = findViewById(R.id.calcFahrenToCelsiusButton);
            TextView resultFahrenToCelsius = findViewById(R.id.resultFahrenToCelsius);
            calcFahrenToCelsiusButton.setOnClickListener(new CalculatorClickListener(this, resultFahrenToCelsius, initialTemp, finalTemp, 0));
        }

        // The type spinner lists three conversion types. The unit spinners start with
        // setupSpinnerAdapters' default set (dateType 0, four entries). SpinnerSelectionListener
        // receives both unit spinners and reacts to selections on the type spinner.
        if(resolvedContentId == 3033) {
            panel3033.setVisibility(View.VISIBLE);
            Spinner spinner = findViewById(R.id.convertType);
            Spinner fromUnit = findViewById(R.id.fromUnit);
            Spinner toUnit = findViewById(R.id.toUnit);
            EditText inputValue = findViewById(R.id.inputValue);
            Button convertButton = findViewById(R.id.convertButton);
            TextView result = findViewById(R.id.result7);
            String[] types = new String[]{getString(R.string.conversion_type_length), getString(R.string.conversion_type_weight), getString(R.string.conversion_type_temperature)};
            ArrayAdapter typeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, types);
            spinner.setAdapter(typeAdapter);
            setupSpinnerAdapters(fromUnit, toUnit, 0);
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, fromUnit, toUnit));
            convertButton.setOnClickListener(new ConversionClickListener(this, result, inputValue, spinner, fromUnit, toUnit));
        }

        if(resolvedContentId == 3034) {
            panel3034.setVisibility(View.VISIBLE);
            EditText num1 = findViewById(R.id.num1);
            EditText num2 = findViewById(R.id.num2);
            Button calcButton = findViewById(R.id.calcSumAddButton);
            TextView resultSumAdd = findViewById(R.id.resultSumAdd);
            calcButton.setOnClickListener(new CalculatorClickListener(this, resultSumAdd, num1, num2, 2));
        }

        // Loan panels 3035 and 3037 pass the rate and years fields in opposite order: rate then
        // years here, years then rate in 3037. They use modes 0 and 1, so keep each order paired
        // with its mode when editing either panel.
        if(resolvedContentId == 3035) {
            panel3035.setVisibility(View.VISIBLE);
            EditText loanAmount = findViewById(R.id.loanAmount);
            EditText interestRate = findViewById(R.id.interestRate);
            EditText loanYears = findViewById(R.id.loanYears);
            Button calcLoanButton = findViewById(R.id.calcLoanButton);
            TextView resultLoan = findViewById(R.id.resultLoan);
            calcLoanButton.setOnClickListener(new LoanClickListener(this, resultLoan, loanAmount, interestRate, loanYears, 0));
        }

        // The date spinner offers two options. FirstSelectionListener gets two FormUpdaters: mode
        // 0 is bound to the target-date text and result views, and mode 1 to the two date layouts.
        if(resolvedContentId == 3036) {
            panel3036.setVisibility(View.VISIBLE);
            Spinner spinner = findViewById(R.id.dateCalculationType);
            View fromDateLayout = findViewById(R.id.fromDateLayout);
            View toDateLayout = findViewById(R.id.toDateLayout);
            Button toDateButton = findViewById(R.id.toDateButton);
            TextView toDateTextView = findViewById(R.id.toDateTextView);
            EditText days = findViewById(R.id.daysEdit);
            EditText months = findViewById(R.id.monthsEdit);
            EditText years = findViewById(R.id.yearsEdit);
            Button calcButton = findViewById(R.id.calculateFromDaysYearsButton);
            TextView tvResult = findViewById(R.id.resultTextView);
            String[] options = new String[]{getString(R.string.date_calc_days), getString(R.string.date_calc_target_date)};
            spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options));
            selectedDate = null;
            FormUpdater toDateFormUpdater = new FormUpdater(this, toDateTextView, tvResult, days, months, years, 0);
            FormUpdater updateLayout = new FormUpdater(spinner, fromDateLayout, toDateLayout, days, months, years, 1);
            spinner.setOnItemSelectedListener(new FirstSelectionListener(toDateFormUpdater, updateLayout));
            // Run once directly so the layout updater is applied for the spinner's initial item,
            // not only on later selection events.
            updateLayout.run();
            toDateButton.setOnClickListener(new ClickHandler(this, 2, toDateTextView));
            // Reuses ConversionClickListener through a different constructor that takes the
            // spinner and the day, month and year fields.
            calcButton.setOnClickListener(new ConversionClickListener(this, tvResult, spinner, days, months, years));
        }

        if(resolvedContentId == 3037) {
            panel3037.setVisibility(View.VISIBLE);
            EditText loanAmount = findViewById(R.id.loanAmount2);
            EditText loanYears = findViewById(R.id.loanYears2);
            EditText interestRate = findViewById(R.id.interestRate2);
            Button calcLoanButton = findViewById(R.id.calcLoanButton2);
            TextView resultLoan = findViewById(R.id.resultLoan2);
            calcLoanButton.setOnClickListener(new LoanClickListener(this, resultLoan, loanAmount, loanYears, interestRate, 1));
        }

        // Sign-related titles also get the sign panel
        String signKeyword = getString(R.string.sign_title);
        // Matches either the sign_title string or a fixed literal, and contains is case-sensitive.
        // content is non-null here, because onCreate returned earlier otherwise.
        if(this.content != null && this.content.content_title != null && (this.content.content_title.contains(signKeyword) || this.content.content_title.contains("إشارة"))) {
            signPanel.setVisibility(View.VISIBLE);
            final TextView angle2 = findViewById(R.id.angle2);
            final View clockHand = findViewById(R.id.clock_hand);
            // Both views are null-checked, so a layout without them skips the rotator without
            // failing.
            if(angle2 != null) {
                final ViewUpdater rotator = new ViewUpdater(this, 9, angle2);
                rotator.run();
                if(clockHand != null) {
                    // The click listener gets the same rotator that was just run, so clicks act on
                    // that one instance.
                    clockHand.setOnClickListener(new ScreenClickListener(5, rotator));
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes back like the Back key, and returning true marks the event as handled.
        if(menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
