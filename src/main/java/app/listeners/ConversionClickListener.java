/*
 * Handles the convert button for two tools, chosen by which constructor built the listener: a date
 * converter between Gregorian and Hijri, and a unit converter for length, weight and temperature.
 * The Gregorian-to-Hijri path reads owner.selectedDate, which DateSetListener sets or clears, so a
 * date must be picked before converting that way. The reverse path reads the day, month and year
 * from three text fields. Each path first shows and animates the result view, then writes either
 * the formatted result or an error string into it.
 */
package app.listeners;

import com.pelvavo.khadamatal.R;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Calendar;
import java.util.Locale;

import app.util.AppUtils;
import dates.DateParts;

public final class ConversionClickListener implements View.OnClickListener {
    public final NewTools owner;
    public final TextView resultView;
    public final EditText firstInput;
    public final Spinner firstSpinner;
    public final View secondInput;
    public final View thirdInput;
    /**
     * Fixed by the constructor: the Spinner/Spinner overload sets 1 (value in firstInput, type and
     * two unit spinners) and the EditText/EditText overload sets 0 (direction spinner, then Hijri
     * day, month and year fields). onClick casts secondInput and thirdInput to the matching widget
     * type, so mode and widgets must agree.
     */
    public final int mode; // 0 = CalendarTool, 1 = MeasureTool

    public ConversionClickListener(NewTools owner, TextView resultView, EditText firstInput, Spinner firstSpinner, Spinner secondInput, Spinner thirdInput) {
        this.mode = 1;
        this.owner = owner;
        this.resultView = resultView;
        this.firstInput = firstInput;
        this.firstSpinner = firstSpinner;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    public ConversionClickListener(NewTools owner, TextView resultView, Spinner firstSpinner, EditText firstInput, EditText secondInput, EditText thirdInput) {
        this.mode = 0;
        this.owner = owner;
        this.resultView = resultView;
        this.firstSpinner = firstSpinner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: // CalendarTool
                resultView.setVisibility(View.VISIBLE);
                NewTools.animateView(resultView);

                // This local shadows the field and holds the direction spinner's position: 0
                // converts the picked Gregorian date to Hijri, and any other position converts the
                // typed Hijri date to Gregorian.
                int mode = firstSpinner.getSelectedItemPosition();

                if (mode == 0) {
                    if (owner.selectedDate == null) {
                        resultView.setText(R.string.pick_date_first);
                        return;
                    }

                    int year = owner.selectedDate.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so one is added to get the 1-12 month the date
                    // helpers take.
                    int month = owner.selectedDate.get(Calendar.MONTH) + 1;
                    int day = owner.selectedDate.get(Calendar.DAY_OF_MONTH);

                    DateParts hijri = AppUtils.toHijriDate(year, month, day);

                    if (hijri == null) {
                        resultView.setText(R.string.invalid_date);
                        return;
                    }

                    String weekday = AppUtils.getArabicWeekdayName(year, month, day);

                    // Locale.US keeps ASCII digits; the result is zero-padded day/month/year, e.g.
                    // day 5, month 3 gives 05/03/....
                    String out = String.format(Locale.US, "%02d/%02d/%04d", hijri.day, hijri.month, hijri.year);
                    resultView.setText(owner.getString(R.string.date_with_weekday, out, weekday));
                } else {
                    Integer hD = NewTools.parseIntOrNull(firstInput.getText().toString());
                    Integer hM = NewTools.parseIntOrNull(((EditText) secondInput).getText().toString());
                    Integer hY = NewTools.parseIntOrNull(((EditText) thirdInput).getText().toString());

                    // An empty or non-numeric field yields null from parseIntOrNull and gets the
                    // same invalid-date message as an out-of-range date.
                    if (hY == null || hM == null || hD == null || !AppUtils.isValidHijriDate(hY, hM, hD)) {
                        resultView.setText(R.string.invalid_date);
                        return;
                    }

                    int hijriYear = hY;
                    int hijriMonth = hM;
                    int hijriDay = hD;
                    DateParts greg;
                    if (!AppUtils.isValidHijriDate(hijriYear, hijriMonth, hijriDay)) {
                        greg = null;
                    } else {
                        // تحويل التاريخ الهجري إلى ميلادي عبر رقم اليوم المتسلسل
                        int dayNumber = hijriMonth * 30 + (hijriYear * 354 + (int) Math.floor((hijriYear * 11 + 3) / 30.0))
                                - (int) Math.floor((hijriMonth - 1) / 2.0) + hijriDay + 1980099;
                        // The lines below split the running day count back into Gregorian parts
                        // with integer division doing the flooring, using 146097 days per 400-year
                        // cycle and 1461 per 4-year cycle.
                        int centuries = (dayNumber * 4 + 3) / 146097;
                        int dayOfCentury = dayNumber - 146097 * centuries / 4;
                        int yearOfCentury = (dayOfCentury * 4 + 3) / 1461;
                        int dayOfYear = dayOfCentury - yearOfCentury * 1461 / 4;
                        // Months are counted from March so the leap day falls last; 153 is the
                        // days in five such months (31+30+31+30+31), which lets (5d+2)/153 find
                        // the month from the day of year.
                        int monthIndex = (dayOfYear * 5 + 2) / 153;
                        int gregDay = dayOfYear - (monthIndex * 153 + 2) / 5 + 1;
                        // monthIndex 10 and 11 are January and February of the next year:
                        // yearCarry becomes 1, adding a year and removing 12 months, so index 10
                        // gives month 1 while index 0 gives month 3.
                        int yearCarry = monthIndex / 10;
                        greg = new DateParts(centuries * 100 + yearOfCentury - 4800 + yearCarry, monthIndex + 3 - yearCarry * 12, gregDay, false);
                    }
                    if (greg == null) {
                        resultView.setText(R.string.invalid_date);
                        return;
                    }

                    String weekday = AppUtils.getArabicWeekdayName(greg.year, greg.month, greg.day);
                    String out = String.format(Locale.US, "%02d/%02d/%04d", greg.day, greg.month, greg.year);

                    resultView.setText(owner.getString(R.string.date_with_weekday, out, weekday));
                }
                break;

            default: // MeasureTool
                resultView.setVisibility(View.VISIBLE);
                NewTools.animateView(resultView);

                String valueStr = firstInput.getText().toString();
                Double val = NewTools.parseDouble(valueStr);
                if (val == null) {
                    resultView.setText(R.string.invalid_unit_value);
                    return;
                }

                int fromType = firstSpinner.getSelectedItemPosition(); // 0=length, 1=weight, 2=temp
                int fromUnit = ((Spinner) secondInput).getSelectedItemPosition();
                int toUnit = ((Spinner) thirdInput).getSelectedItemPosition();

                // Every conversion goes from the source unit to unit 0 of its type, then to the
                // target, so equal source and target indices return the value unchanged up to
                // rounding.
                double result = val;

                // Temperature uses offsets, not just a factor: unit 1 uses 32 and 5/9, any other
                // nonzero unit 273.15. Example: 212 from unit 1 to unit 0 gives (212 - 32) * 5 / 9
                // = 100; to unit 2 it would give 373.15.
                if (fromType == 2) {
                    double tempValue = val;
                    if (fromUnit != 0) {
                        if (fromUnit == 1) tempValue = (tempValue - 32) * 5.0 / 9.0;
                        else tempValue = tempValue - 273.15;
                    }
                    if (toUnit != 0) {
                        if (toUnit == 1) tempValue = tempValue * 9.0 / 5.0 + 32;
                        else tempValue = tempValue + 273.15;
                    }
                    result = tempValue;
                } else if (fromType == 1) {
                    // Weight: unit 1 is a thousandth of unit 0 and any higher index is 0.45359237
                    // of it. Example: 2 from unit 2 to unit 1 gives 0.90718474, then 907.18474.
                    double factor = 0.45359237;
                    if (fromUnit != 0) {
                        if (fromUnit == 1) result = result / 1000.0;
                        else result = result * factor;
                    }
                    if (toUnit != 0) {
                        if (toUnit == 1) result = result * 1000.0;
                        else result = result / factor;
                    }
                } else {
                    // Length: unit 1 is a hundredth of unit 0, unit 2 a thousand of them, any
                    // higher index 0.3048 of one. Example: 5 from unit 2 to unit 1 gives 5000,
                    // then 500000.
                    double factor = 0.3048;
                    if (fromUnit != 0) {
                        if (fromUnit == 1) result = result / 100.0;
                        else if (fromUnit == 2) result = result * 1000.0;
                        else result = result * factor;
                    }
                    if (toUnit != 0) {
                        if (toUnit == 1) result = result * 100.0;
                        else if (toUnit == 2) result = result / 1000.0;
                        else result = result / factor;
                    }
                }

                String toUnitName = String.valueOf(((Spinner) thirdInput).getSelectedItem());
                resultView.setText(owner.getString(R.string.value_with_unit, NewTools.formatTwoDecimals(result), toUnitName));
                break;
        }
    }
}
