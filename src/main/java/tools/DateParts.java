package tools;

// Same date triple as dates.DateParts, under the name AppUtils returns (assignable to every name).
public class DateParts extends calendar.DateParts {

    public DateParts(int year, int month, int day, boolean flag) {
        super(year, month, day, flag);
    }
}
