/*
 * Stores a date picked in a DatePickerDialog and echoes it into a label as month/day/year. Mode 0
 * expects a NewTools owner and sets currentDate. Mode 1 and any other mode expect the
 * DateButtonListener that opened the picker and set the start or end date on its NewTools. The
 * picker's month is zero-based, so one is added only for display.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Calendar;

public final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int mode;

    public DatePickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        Object holder = this.owner;
        // mode 0: single date on NewTools, 1: start date, otherwise: end date
        switch (this.mode) {
            case 0:
                NewTools tools = (NewTools) holder;
                // The calendar keeps the current time of day, because set(year, month, day)
                // changes only the date fields; the date-difference code zeroes the time before
                // comparing.
                Calendar calendar = Calendar.getInstance();
                tools.currentDate = calendar;
                calendar.set(year, month, day);
                tools.batteryTitleText.setText("التاريخ المحدد: " + (month + 1) + "/" + day + "/" + year);
                break;
            case 1:
                DateButtonListener startListener = (DateButtonListener) holder;
                Calendar startDate = Calendar.getInstance();
                NewTools startTools = startListener.tools;
                startTools.startDate = startDate;
                startDate.set(year, month, day);
                startTools.firstLabel.setText("تاريخ البداية: " + (month + 1) + "/" + day + "/" + year);
                break;
            default:
                DateButtonListener endListener = (DateButtonListener) holder;
                Calendar endDate = Calendar.getInstance();
                NewTools endTools = endListener.tools;
                endTools.endDate = endDate;
                endDate.set(year, month, day);
                endTools.secondLabel.setText("تاريخ النهاية: " + (month + 1) + "/" + day + "/" + year);
                break;
        }
    }
}
