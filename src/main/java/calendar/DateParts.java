package calendar;

// Same date triple as dates.DateParts, under the name ConversionClickListener imports.
public class DateParts extends dates.DateParts {

    public DateParts(int year, int month, int day, boolean flag) {
        super(year, month, day, flag);
    }
}
