package com.selmenia.android;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The geocoder of the device the tests run on: it knows one place, and answers every lookup with
 * it at the coordinates asked for, or, while knowsNoAddress is set, with an empty list.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    static boolean knowsNoAddress;

    static final String ADDRESS_LINE = "Street 5, Jabriya, Kuwait";
    static final String CITY = "Jabriya";
    static final String COUNTRY = "Kuwait";

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, ADDRESS_LINE);
        address.setLocality(CITY);
        address.setCountryName(COUNTRY);
        List<Address> addresses = new ArrayList<>();
        if (!knowsNoAddress) addresses.add(address);
        return addresses;
    }
}
