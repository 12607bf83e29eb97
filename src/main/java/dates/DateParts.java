package dates;

// A calendar date as year, month (1-12) and day; `flag` is the constructor's fourth value.
public class DateParts {

    public final int year, month, day;
    public final boolean flag;

    public DateParts(int year, int month, int day, boolean flag) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.flag = flag;
    }
}
