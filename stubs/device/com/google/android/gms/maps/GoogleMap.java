/*
 * Stand-in for the Maps SDK's GoogleMap. No map renderer runs on this host: the map keeps the last
 * camera move it was asked for; see README.
 */
package com.google.android.gms.maps;

public final class GoogleMap {
    private CameraUpdate lastCameraUpdate;

    GoogleMap() {
    }

    public void animateCamera(CameraUpdate update) {
        lastCameraUpdate = update;
    }

    public CameraUpdate getLastCameraUpdate() {
        return lastCameraUpdate;
    }
}
