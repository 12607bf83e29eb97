/*
 * Robolectric tests for the NewTools screen, which shows a different calculator or info panel
 * depending on the content it is opened for. routed() asks ContentNavigator for the intent a
 * content id leads to and checks the target class. Panel wraps the built screen together with the
 * ids of its input fields, action button and result view. run() fills the fields in order, clicks
 * the button, checks that the result is visible and returns its text. pick() drives the date
 * picker that a button opens. A sync runs before each test so the routed content ids exist
 * locally.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static com.pelvavo.khadamatal.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.features.rates.RatesTest;

import content.ContentNavigator;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SignalStrengthBuilder;

public class NewToolsTest extends AppTest {

    @Before
    public void syncContents() {
        sync();
    }

    /** The intent the content routing sends for a content id. */
    public static Intent routed(String id, Class<?> screen) {
        // A bare Activity is enough as the host, because the intent it would start is read back
        // from its shadow rather than launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ContentNavigator.openContentById(host, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tool screen: its fields, button and result. */
    static final class Panel {
        final NewTools a;
        final int button, result;
        /**
         * The field ids, in the order run() fills them.
         */
        final int[] fields;

        Panel(String id, int button, int result, int... fields) {
            this(routed(id, NewTools.class), button, result, fields);
        }

        Panel(Intent intent, int button, int result, int... fields) {
            a = Robolectric.buildActivity(NewTools.class, intent).setup().get();
            this.button = button;
            this.result = result;
            this.fields = fields;
        }

        String run(String... values) {
            // Values fill the fields by position. With fewer values, the remaining fields keep
            // their text, and run() with no values only clicks.
            for (int i = 0; i < values.length; i++) ((EditText) a.findViewById(fields[i])).setText(values[i]);
            a.findViewById(button).performClick();
            // The check fails if the result view stays hidden, even when its text would be right.
            assertEquals(View.VISIBLE, a.findViewById(result).getVisibility());
            return text(result);
        }

        /**
         * Formats the same string resource the screen uses, so the expected text matches exactly.
         */
        String s(int res, Object... args) { return a.getString(res, args); }

        String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

        /** Picks a date in the picker the button opens; returns the picker's preset (today). */
        LocalDate pick(int opener, int year, int month, int day) {
            a.findViewById(opener).performClick();
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            DatePicker picker = dialog.getDatePicker();
            // DatePicker months are zero-based, hence +1 here and -1 when setting the date below.
            LocalDate preset = LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
            dialog.updateDate(year, month - 1, day);
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            idleFor(20);
            return preset;
        }
    }

    @Test
    public void calculatorsTaxBmiZakat() {
        // The tax panel is driven through the layout's temperature-named ids. 200 at 15 gives a
        // tax of 30.00 (15% of 200) and leaves 170.00; a rate of 101 is rejected.
        Panel tax = new Panel("3031", calcCelsiusToFahrenButton, resultCelsiusToFahren, initialTemp, finalTemp);
        assertEquals(tax.s(R.string.tax_result, "170.00", "30.00"), tax.run("200", "15"));
        assertEquals(tax.s(R.string.invalid_tax), tax.run("200", "101"));
        Panel bmi = new Panel("3032", calcFahrenToCelsiusButton, resultFahrenToCelsius, editWeight, editHeight);
        // 70 / 1.75² = 22.857, shown as 22.86 in the normal band; an empty height is invalid.
        assertEquals(bmi.s(R.string.bmi_result, "22.86", bmi.s(R.string.bmi_normal)), bmi.run("70", "175"));
        assertEquals(bmi.s(R.string.invalid_bmi), bmi.run("70", ""));
        Panel zakat = new Panel("3034", calcSumAddButton, resultSumAdd, num1, num2);
        // With the second field empty, 1000 owes 25.00, which is 2.5%. With 5000 in that field no
        // zakat is due, and -1 is invalid.
        assertEquals(zakat.s(R.string.zakat_due, "25.00"), zakat.run("1000", ""));
        assertEquals(zakat.s(R.string.zakat_none), zakat.run("1000", "5000"));
        assertEquals(zakat.s(R.string.invalid_zakat), zakat.run("1000", "-1"));
    }

    @Test
    public void loanInstalmentAndSimpleProfit() {
        // Amount, then the months field, then the annual rate field.
        Panel loan = new Panel("3035", calcLoanButton, resultLoan, loanAmount, interestRate, loanYears);
        // 1200 over 12 months at 12% a year uses a monthly rate of 1%. The instalment is 1200 ×
        // 0.01 / (1 − 1.01^−12) ≈ 106.62, the total 1279.42 and the interest 79.42. An empty rate
        // gives 1200 / 12 = 100.00 with no interest, and 601 months is outside the accepted range.
        assertEquals(loan.s(R.string.loan_result, "106.62", "1279.42", "79.42"), loan.run("1200", "12", "12"));
        assertEquals(loan.s(R.string.loan_result, "100.00", "1200.00", "0.00"), loan.run("1200", "12", ""));
        assertEquals(loan.s(R.string.invalid_loan), loan.run("1200", "601", "5"));
        // Amount, rate, periods.
        Panel profit = new Panel("3037", calcLoanButton2, resultLoan2, loanAmount2, loanYears2, interestRate2);
        // 1000 at 5% gives 50.00 per period and 150.00 over three periods; a rate of zero is
        // invalid.
        assertEquals(profit.s(R.string.profit_result, "50.00", "150.00"), profit.run("1000", "5", "3"));
        assertEquals(profit.s(R.string.invalid_profit), profit.run("1000", "0", "3"));
    }

    @Test
    public void unitConverterTypesMatchTheirUnits() {
        Panel units = new Panel("3033", convertButton, result7, inputValue);
        // Lets the spinners settle before their selections are set.
        idleFor(50);
        Spinner type = units.a.findViewById(convertType);
        Spinner from = units.a.findViewById(fromUnit);
        Spinner to = units.a.findViewById(toUnit);
        // Type, from unit, to unit, value, result: km to cm, g to lb, °F to °C.
        String[][] cases = {{"0", "2", "1", "1", "100000.00 " + units.s(R.string.unit_cm)}, {"1", "1", "2", "1000", "2.20 رطل"},
                {"2", "1", "0", "212", "100.00 مئوية"}};
        for (String[] c : cases) {
            type.setSelection(Integer.parseInt(c[0]));
            idleFor(50);
            from.setSelection(Integer.parseInt(c[1]));
            to.setSelection(Integer.parseInt(c[2]));
            assertEquals(c[4], units.run(c[3]));
        }
        assertEquals(units.s(R.string.conversion_type_length), type.getItemAtPosition(0));
        // Input that is not a number gives the invalid value message.
        assertEquals(units.s(R.string.invalid_unit_value), units.run("x"));
    }

    @Test
    public void hijriAndGregorianBothWays() {
        Panel hijri = new Panel("3036", calculateFromDaysYearsButton, resultTextView, daysEdit, monthsEdit, yearsEdit);
        // Calculating before any date is picked asks for a date first.
        assertEquals(hijri.s(R.string.pick_date_first), hijri.run());
        // Picking 11 March 2024 is expected to give the Hijri date 01/09/1445 and its weekday.
        LocalDate today = hijri.pick(toDateButton, 2024, 3, 11);
        assertEquals(hijri.s(R.string.date_selected, "11/03/2024"), hijri.text(toDateTextView));
        assertEquals(hijri.s(R.string.date_with_weekday, "01/09/1445", "الاثنين"), hijri.run());
        // Hijri to Gregorian: the form is prefilled with today's Hijri date, which converts back to today.
        ((Spinner) hijri.a.findViewById(dateCalculationType)).setSelection(1);
        idleFor(50);
        assertEquals(View.VISIBLE, hijri.a.findViewById(toDateLayout).getVisibility());
        String back = hijri.run();
        // Only the date prefix is compared; the weekday that follows it is not.
        assertTrue(back, back.startsWith(String.format(Locale.US, "%02d/%02d/%04d", today.getDayOfMonth(), today.getMonthValue(), today.getYear())));
        // 1/7/1446 gives 01/01/2025, while day 30 of month 2 of 1446 is rejected.
        assertEquals(hijri.s(R.string.date_with_weekday, "01/01/2025", "الأربعاء"), hijri.run("1", "7", "1446"));
        assertEquals(hijri.s(R.string.invalid_date), hijri.run("30", "2", "1446"));
    }

    @Test
    public void ageAndDifferenceBetweenDates() {
        Panel age = new Panel("815", batteryRefreshButton, batteryInfoLabel);
        // No date has been picked yet.
        assertEquals("لم يتم تحديد تاريخ.", age.run());
        // Born five days after today's day, 24 years back: the day borrows from the month before today.
        LocalDate today = age.pick(batteryButton, 2000, 1, 1);
        // For example, if today is 2025-06-10, born is 2001-06-15, and Period.between gives 23
        // years, 11 months and 26 days.
        LocalDate born = today.minusYears(24).plusDays(5);
        age.pick(batteryButton, born.getYear(), born.getMonthValue(), born.getDayOfMonth());
        // The label writes month/day/year without zero padding.
        assertEquals("التاريخ المحدد: " + born.getMonthValue() + "/" + born.getDayOfMonth() + "/" + born.getYear(), age.text(batteryTitleText));
        Period p = Period.between(born, today);
        assertEquals("عمرك هو: " + p.getYears() + " سنة, " + p.getMonths() + " و شهر , و " + p.getDays() + " يوم .", age.run());

        Panel span = new Panel("817", thirdButton, thirdLabel);
        assertEquals(span.s(R.string.pick_both_dates), span.run());
        // The later date may come first.
        span.pick(firstButton, 2023, 3, 5);
        // The start is 5 March and the end 10 January 2023. In reversed order they span 1 month
        // and 23 days: 10 January to 10 February, then 18 days of February plus 5.
        span.pick(secondButton, 2023, 1, 10);
        assertEquals("تاريخ النهاية: 1/10/2023", span.text(secondLabel));
        assertEquals(span.s(R.string.age_result, 0, 1, 23), span.run());
    }

    @Test
    public void batteryAndSignPanelsAndUnknownContent() {
        // The sticky broadcast is sent before the panel is built, so it is there when the screen
        // reads it. Level 45 of scale 100 gives 45%, status 2 is BatteryManager's charging value,
        // and a temperature of 312 in tenths gives 31.2.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100).putExtra("status", 2).putExtra("temperature", 312));
        Panel battery = new Panel("819", refreshBatteryButton, batteryText);
        // The text is read without run(): it is already filled once the screen has opened.
        assertEquals("مستوى الشحن: 45%\nحالة الشحن: جاري الشحن\nدرجة الحرارة: 31.2 درجة مئوية\n", battery.text(batteryText));

        // A title with "إشارة" adds the signal panel: the level as a percentage, read again on a tap.
        MiniToolsTest.saveContent(3201, "قوة الإشارة");
        Panel sign = new Panel(new Intent().putExtra("content_id", "3201"), clock_hand, angle2);
        // Before any signal strength is set, the level reads 0%.
        assertEquals("0%", sign.text(angle2));
        shadowOf(sign.a.getSystemService(TelephonyManager.class)).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(List.of(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-80).setRssi(-60).build())).build());
        // After an LTE signal strength is set, a click reads the level again.
        assertEquals("100%", sign.run());

        // An id that is not a local content row closes the screen with a notice.
        NewTools missing = new Panel(new Intent().putExtra("content_id", "999999"), 0, 0).a;
        assertTrue(missing.isFinishing());
        assertEquals(missing.getString(R.string.msg_content_not_found), ShadowToast.getTextOfLatestToast());
    }
}
