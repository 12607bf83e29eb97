/*
 * Holds one currency quote. Sell and buy prices, city and update time are kept as text, next to an
 * int sort position and a country code that defaults to "YE".
 */
package com.pelvavo.khadamatal.models;

import androidx.annotation.Keep;

@Keep
public class Currency {

    public String name, sell, buy, city, lastUpdate;
    public int order_column;
    public String countryCode;

    /**
     * Delegates to the full constructor with "YE" as the country.
     */
    public Currency(String name, String sell, String buy, String city, String lastUpdate, int order_column) {
        this(name, sell, buy, city, lastUpdate, order_column, "YE");
    }

    public Currency(String name, String sell, String buy, String city, String lastUpdate, int order_column, String countryCode) {
        this.name = name;
        this.sell = sell;
        this.buy = buy;
        this.city = city;
        this.lastUpdate = lastUpdate;
        this.order_column = order_column;
        // A null code also falls back to "YE", so getCountryCode never returns null for objects
        // built through these constructors.
        this.countryCode = countryCode != null ? countryCode : "YE";
    }

    public String getBuy() {
        return buy;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns order_column under the shorter name getOrder.
     */
    public int getOrder() {
        return order_column;
    }

    public String getSell() {
        return sell;
    }
}
