/*
 * Location with an address and coordinates, read from the saved_locations list in the settings.
 */
package com.mivalio.models;

/**
 * An address the user has saved.
 */
public class SavedLocation {
    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * FavLocationActivity's ArrayAdapter shows this text, so each row reads as the address.
     */
    @Override
    public String toString() {
        return address;
    }
}
