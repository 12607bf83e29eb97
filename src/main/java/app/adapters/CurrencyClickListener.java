/*
 * Handles a tap on a currency row by either showing that currency's history or opening the
 * converter screen, depending on the action code. Actions 0 and 1 both ask the adapter to show
 * history. Action 2 and every other value start CurrencyConverter with the currency's name, buy,
 * sell and city as extras. Those converter paths cast the adapter's context to ListCurrency, so
 * that context must be a ListCurrency whenever the action is not 0 or 1.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.actions.MultiTypeAdapter;

import com.pelvavo.khadamatal.features.rates.CurrencyConverter;
import com.pelvavo.khadamatal.features.rates.ListCurrency;
import com.pelvavo.khadamatal.models.Currency;

public class CurrencyClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Currency currency;
    /**
     * Chooses the branch in onClick: 0 or 1 shows history, and any other value opens the
     * converter.
     */
    public final int action;

    public CurrencyClickListener(MultiTypeAdapter adapter, Currency currency, int action) {
        this.action = action;
        this.adapter = adapter;
        this.currency = currency;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                this.adapter.showCurrencyHistory(this.currency);
                break;
            case 1:
                this.adapter.showCurrencyHistory(this.currency);
                break;
            case 2:
                // The cast throws ClassCastException if the adapter was built with any context
                // other than a ListCurrency.
                Activity activity = (ListCurrency) this.adapter.context;
                Intent intent = new Intent(activity, CurrencyConverter.class);
                intent.putExtra("currency_name", this.currency.getName());
                intent.putExtra("buy", this.currency.getBuy());
                intent.putExtra("sell", this.currency.getSell());
                intent.putExtra("city", this.currency.getCity());
                activity.startActivity(intent);
                break;
            default:
                Activity hostActivity = (ListCurrency) adapter.context;
                Intent converterIntent = new Intent(hostActivity, CurrencyConverter.class);
                converterIntent.putExtra("currency_name", currency.getName());
                converterIntent.putExtra("buy", currency.getBuy());
                converterIntent.putExtra("sell", currency.getSell());
                converterIntent.putExtra("city", currency.getCity());
                hostActivity.startActivity(converterIntent);
                break;
        }
    }
}
