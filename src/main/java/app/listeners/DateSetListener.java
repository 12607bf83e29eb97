/*
 * Takes the date chosen in a DatePickerDialog, validates it and stores it in owner.selectedDate
 * for the date converter, or clears that field and shows an error when the date is invalid.
 */
package app.listeners;

import com.pelvavo.khadamatal.R;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Calendar;
import java.util.Locale;

import app.util.AppUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final NewTools owner;
    public final TextView resultView;

    public DateSetListener(NewTools owner, TextView resultView) {
        this.owner = owner;
        this.resultView = resultView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based; the 1-12 value is used for validation and display,
        // while Calendar.set takes the original.
        int normalizedMonth = month + 1;
        if (!AppUtils.isValidDate(year, normalizedMonth, dayOfMonth)) {
            resultView.setText(R.string.invalid_date);
            owner.selectedDate = null;
            return;
        }

        owner.selectedDate = Calendar.getInstance();
        // clear() drops the current time from getInstance, so only the picked day remains.
        owner.selectedDate.clear();
        owner.selectedDate.set(year, month, dayOfMonth);
        String out = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, normalizedMonth, year);
        resultView.setText(owner.getString(R.string.date_selected, out));
    }
}
