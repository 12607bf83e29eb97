/*
 * Updates a date-entry form, either by resetting it (mode 0) or by switching it between a chooser
 * chip and day/month/year fields according to a spinner (any other mode). The host is cast by
 * mode, NewTools for the reset and Spinner otherwise, so the caller must pass the matching type.
 * Both modes touch the same chip, detail view and three fields, which lets one instance clear them
 * and another re-show them.
 */
package app.listeners;

import com.pelvavo.khadamatal.R;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Calendar;

import dates.DateParts;
import app.util.AppUtils;

public final class FormUpdater implements Runnable {
    public final KeyEvent.Callback host;
    public final View labelView;
    public final View detailView;
    public final EditText dayField;
    public final EditText monthField;
    public final EditText yearField;
    public final int mode;

    public FormUpdater(KeyEvent.Callback host, View labelView, View detailView, EditText dayField, EditText monthField, EditText yearField, int mode) {
        this.mode = mode;
        this.host = host;
        this.labelView = labelView;
        this.detailView = detailView;
        this.dayField = dayField;
        this.monthField = monthField;
        this.yearField = yearField;
    }

    @Override
    public final void run() {
        View anchorChip = this.labelView;
        View detailArea = this.detailView;
        EditText daySlot = this.dayField;
        EditText monthSlot = this.monthField;
        EditText yearSlot = this.yearField;
        KeyEvent.Callback manager = this.host;
        switch (this.mode) {
            case 0:
                // reset the form
                NewTools tools = (NewTools) manager;
                // Clearing selectedDate together with the texts keeps the stored date and the
                // visible form in step; the detail view is also hidden and emptied.
                tools.selectedDate = null;
                TextView chipView = (TextView) anchorChip;
                chipView.setText(R.string.date_choose);
                TextView detailView = (TextView) detailArea;
                detailView.setVisibility(View.GONE);
                detailView.setText("");
                daySlot.setText("");
                monthSlot.setText("");
                yearSlot.setText("");
                break;
            default:
                Spinner typeSet = (Spinner) manager;
                int index = typeSet.getSelectedItemPosition();
                // Position 0 counts as Gregorian, which shows the chip and hides the typed fields;
                // any other position does the reverse.
                boolean isGregorian = index == 0;
                anchorChip.setVisibility(isGregorian ? View.VISIBLE : View.GONE);
                detailArea.setVisibility(isGregorian ? View.GONE : View.VISIBLE);
                // prefill the fields with today's converted date when they are empty
                if (!isGregorian && daySlot.getText().toString().trim().isEmpty()) {
                    Calendar cal = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, so one is added to pass a month from 1 to 12;
                    // if the conversion returns null, the fields stay empty.
                    DateParts today = AppUtils.toHijriDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
                    if (today != null) {
                        monthSlot.setText(String.valueOf(today.month));
                        yearSlot.setText(String.valueOf(today.year));
                        daySlot.setText(String.valueOf(today.day));
                    }
                }
                break;
        }
    }
}
