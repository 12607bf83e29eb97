/*
 * Holds one gold price entry with an id, name, sell and buy text, city, update time, and a sort
 * key kept as a String. The country code defaults to "YE" whether it is omitted or passed as null.
 */
package com.pelvavo.khadamatal.models;

import androidx.annotation.Keep;

@Keep
public class Gold {

    public long id;
    /**
     * g_order is text, unlike Currency's int order_column. Sorting on it is lexical, so "10" comes
     * before "9".
     */
    public String name, sell, buy, city, lastUpdate, g_order;
    public String countryCode;

    public Gold(long id, String name, String sell, String buy, String city, String lastUpdate, String g_order) {
        // The shorter constructor forwards to the full one with "YE".
        this(id, name, sell, buy, city, lastUpdate, g_order, "YE");
    }

    public Gold(long id, String name, String sell, String buy, String city, String lastUpdate, String g_order, String countryCode) {
        this.id = id;
        this.name = name;
        this.sell = sell;
        this.buy = buy;
        this.city = city;
        this.lastUpdate = lastUpdate;
        this.g_order = g_order;
        // This null check means getCountryCode cannot return null when the object comes from these
        // constructors.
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

    public String getG_order() {
        return g_order;
    }

    public long getId() {
        return id;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getName() {
        return name;
    }

    public String getSell() {
        return sell;
    }
}
