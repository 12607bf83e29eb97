package config;

import java.util.Map;

import app.api.CurrencyCodes;

// Display order of the rates by currency name (t2_1): the app's own name table in CurrencyCodes.
// A name that is not there sorts last (the sync worker gives it 100).
public final class CurrencyOrder {

    public static final Map ORDER = CurrencyCodes.currencyIdByName;

    private CurrencyOrder() {
    }
}
