package countries;

/** Keys of a country's special category ids (country JSON "specialIds") shown on the home screen. */
public final class CountryCodes {
    public static final String[] codes = {
        "currency", "gold", "news", "phones", "tools", "numbers",
        "dial_countries", "dial_cities", "banking", "government", "fuel"
    };

    private CountryCodes() {
    }
}
