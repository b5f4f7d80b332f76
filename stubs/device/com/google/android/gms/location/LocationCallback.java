/*
 * Stand-in for Play services' LocationCallback; see README.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
