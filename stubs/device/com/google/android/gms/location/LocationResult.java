/*
 * Stand-in for Play services' LocationResult; see README.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    /**
     * Holds one fix, whereas Play services' LocationResult carries a list.
     */
    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
