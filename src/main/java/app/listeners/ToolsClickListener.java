/*
 * Dispatches three NewTools buttons by mode: showing battery information, opening a date picker
 * set to today, and writing an age computed from owner.currentDate into batteryInfoLabel. The age
 * button needs currentDate to be set; otherwise it shows a no-date message.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Calendar;

import app.popup.TextFormatter;
import app.util.StringHelper;

public final class ToolsClickListener implements View.OnClickListener
{
    public final NewTools owner;
    public final int mode; // 0: batteryInfo, 1: setDateBtn, else: calcLifeDateBtn

    public ToolsClickListener(NewTools owner, int mode)
    {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0: // batteryInfo
                owner.showBatteryInfo();
                break;

            case 1: // setDateBtn
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                int day = now.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is already zero-based, which is what DatePickerDialog takes, and
                // the picked date is passed to DatePickListener.
                new DatePickerDialog(owner.activity, new DatePickListener(0, owner), year, month, day).show();
                break;

            default: // calcLifeDateBtn
                // The age result shares the battery label and replaces any battery text it held.
                owner.batteryInfoLabel.setVisibility(View.VISIBLE);
                NewTools.animateView(owner.batteryInfoLabel);

                if (owner.currentDate == null)
                {
                    owner.batteryInfoLabel.setText("لم يتم تحديد تاريخ.");
                    return;
                }

                Calendar today = Calendar.getInstance();

                // Each field is subtracted on its own and may go negative; the borrow steps below
                // normalise the months and days.
                int yrs = today.get(Calendar.YEAR) - owner.currentDate.get(Calendar.YEAR);
                int mos = today.get(Calendar.MONTH) - owner.currentDate.get(Calendar.MONTH);
                int dys = today.get(Calendar.DAY_OF_MONTH) - owner.currentDate.get(Calendar.DAY_OF_MONTH);

                // A negative day difference borrows a month plus the length of the month before
                // today, then a negative month difference borrows a year. Example: born
                // 2000-01-15, today 2024-03-10 gives 24 years, 1 month and 24 days.
                if (dys < 0)
                {
                    mos--;
                    Calendar prev = (Calendar) today.clone();
                    prev.add(Calendar.MONTH, -1);
                    dys += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
                }
                if (mos < 0)
                {
                    yrs--;
                    mos += 12;
                }

                // The text is built in two steps: years and months through StringHelper.format,
                // then the day count and its unit appended by TextFormatter.withSuffix.
                String result = TextFormatter.withSuffix(StringHelper.format("عمرك هو: ", yrs, " سنة, ", mos, " و شهر , و ") , dys , " يوم .");
                owner.batteryInfoLabel.setText(result);
                break;
        }
    }
}
