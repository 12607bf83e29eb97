package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

/**
 * A sector of providers within a country.
 */
@Keep
public class Sector {

    /** Well-known sector keys. */
    public static final String TELECOM      = "telecom";
    /**
     * Keys are plain lowercase strings. fromCategory fills sectorKey from a legacy sector id,
     * which need not match any of these.
     */
    public static final String BANKING      = "banking";
    public static final String WATER        = "water";
    public static final String ELECTRICITY  = "electricity";
    public static final String GOVERNMENT   = "government";
    public static final String WALLETS      = "wallets";
    public static final String OTHER        = "other";

    /** Document id of the sector. */
    public String id;
    public String countryCode;
    /** Arabic title. */
    public String titleAr;
    /** English title. */
    public String titleEn;
    /** Icon key. */
    public String iconKey;

    public Sector() {
    }

    /**
     * titleEn and iconKey stay null, so a title lookup must not assume English is set.
     */
    public Sector(String id, String countryCode, String titleAr) {
        this.id = id;
        this.countryCode = countryCode;
        this.titleAr = titleAr;
    }
}
