/*
 * Stand-in for Google Play services' ConnectionResult: only the status code the app compares
 * against. Play services cannot run on this host; see README.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
