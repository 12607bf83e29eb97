package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

/**
 * A location of a provider (branch, store, customer-care centre) with address, phone and coordinates.
 */
@Keep
public class Location {

    public String id;
    public String providerId;
    public String title;
    public String address;
    public String phone;
    /**
     * Coordinates default to 0.0, so an unset location reads as 0,0.
     */
    public double latitude;
    public double longitude;

    public Location() {
    }
}
