/*
 * Immutable holder for one gold unit's price in two currencies, all as unparsed text.
 */
package com.pelvavo.khadamatal.models;

public class GoldPrice {

    private String unit;// الوحدة
    private String priceYER;// السعر بالريال
    private String priceUSD;// السعر بالدولار

    public GoldPrice(String unit, String priceYER, String priceUSD) {
        this.unit = unit;
        this.priceYER = priceYER;
        this.priceUSD = priceUSD;
    }

    public String getPriceUSD() {
        return priceUSD;
    }

    public String getPriceYER() {
        return priceYER;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "GoldPrice{" +
                "unit='" + unit + '\'' +
                ", priceYER='" + priceYER + '\'' +
                ", priceUSD='" + priceUSD + '\'' +
                '}';
    }
}
