/*
 * Drives a two-date difference tool on NewTools. Modes 0 and 1 open a date picker seeded with
 * today and route the chosen date through DatePickListener modes 1 and 2, which store it as the
 * start or end date on the same NewTools. Any other mode reads both stored dates and writes the
 * years, months and days between them to thirdLabel. Both pickers must be used before the compute
 * button gives a result rather than the pick-both message.
 */
package app.listeners;

import com.pelvavo.khadamatal.R;

import android.app.DatePickerDialog;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Calendar;

public final class DateButtonListener implements View.OnClickListener {
    public final int mode;
    public final NewTools tools;

    public DateButtonListener(NewTools tools, int mode) {
        this.mode = mode;
        this.tools = tools;
    }

    @Override
    public final void onClick(View view) {
        NewTools tools = this.tools;
        switch (this.mode) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Calendar field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH, which
                // matches the values DatePickerDialog expects.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                new DatePickerDialog(tools.activity, new DatePickListener(1, this), year, month, day).show();
                break;
            case 1:
                Calendar calendar2 = Calendar.getInstance();
                int year2 = calendar2.get(1);
                int month2 = calendar2.get(2);
                int day2 = calendar2.get(5);
                new DatePickerDialog(tools.activity, new DatePickListener(2, this), year2, month2, day2).show();
                break;
            default:
                tools.thirdLabel.setVisibility(View.VISIBLE);
                NewTools.animateView(tools.thirdLabel);
                Calendar start = tools.startDate;
                Calendar end = tools.endDate;
                if (start != null && end != null) {
                    // Working on clones leaves the stored dates unchanged. Fields 11 to 14 (hour,
                    // minute, second, millisecond) are zeroed so only calendar days take part in
                    // the comparison.
                    Calendar cal1 = (Calendar) start.clone();
                    Calendar cal2 = (Calendar) end.clone();
                    cal1.set(11, 0);
                    cal1.set(12, 0);
                    cal1.set(13, 0);
                    cal1.set(14, 0);
                    cal2.set(11, 0);
                    cal2.set(12, 0);
                    cal2.set(13, 0);
                    cal2.set(14, 0);
                    // make cal1 the later date
                    if (!cal1.after(cal2)) {
                        Calendar temp = cal1;
                        cal1 = cal2;
                        cal2 = temp;
                    }
                    int y = cal1.get(1) - cal2.get(1);
                    int m = cal1.get(2) - cal2.get(2);
                    int d = cal1.get(5) - cal2.get(5);
                    // Day borrow: a later day of 5 against an earlier day of 20 gives d = −15. The
                    // month count drops by one and the length of the month before the later date's
                    // month is added, for example 31, leaving d = 16.
                    if (d < 0) {
                        m--;
                        Calendar prev = (Calendar) cal1.clone();
                        prev.add(2, -1);
                        d += prev.getActualMaximum(5);
                    }
                    // Month borrow: m = −2 becomes 10, with one year fewer.
                    if (m < 0) {
                        y--;
                        m += 12;
                    }
                    int[] diff = {y, m, d};
                    tools.thirdLabel.setText(tools.getString(R.string.age_result, diff[0], diff[1], diff[2]));
                } else {
                    tools.thirdLabel.setText(R.string.pick_both_dates);
                }
                break;
        }
    }
}
