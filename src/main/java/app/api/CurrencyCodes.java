/*
 * Fills a public map from Arabic currency names to the ids 1 through 7 when the class loads. The
 * same static block also builds a local map that pairs ISO currency codes with numbers, from USD
 * as 1 through OMR as 17. MapHelper.putPair handles the middle code-and-number pairs. The two maps
 * share the same Integer objects for the values 1 to 7, so for example the name mapped to 2 and
 * "EUR" hold the same Integer.
 */
package app.api;

import java.util.HashMap;

import app.popup.MapHelper;

public abstract class CurrencyCodes {
    public static final HashMap currencyIdByName = new HashMap();

    static {
        HashMap hashMap = new HashMap();
        Integer num = 1;
        currencyIdByName.put("دولار امريكي", num);
        Integer num2 = 2;
        currencyIdByName.put("ريال سعودي", num2);
        Integer num3 = 3;
        currencyIdByName.put("يورو", num3);
        Integer num4 = 4;
        currencyIdByName.put("درهم اماراتي", num4);
        Integer num5 = 5;
        currencyIdByName.put("جنيه مصري", num5);
        Integer num6 = 6;
        currencyIdByName.put("دينار اردني", num6);
        Integer num7 = 7;
        currencyIdByName.put("ريال عماني", num7);
        hashMap.put("USD", num);
        hashMap.put("EUR", num2);
        hashMap.put("GBP", num3);
        hashMap.put("JPY", num4);
        hashMap.put("CHF", num5);
        hashMap.put("AUD", num6);
        hashMap.put("CAD", num7);
        hashMap.put("DKK", 8);
        MapHelper.putPair(9, hashMap, "SEK", 10, "NOK");
        MapHelper.putPair(11, hashMap, "SAR", 12, "AED");
        MapHelper.putPair(13, hashMap, "QAR", 14, "KWD");
        MapHelper.putPair(15, hashMap, "JOD", 16, "BHD");
        hashMap.put("OMR", 17);
    }
}
