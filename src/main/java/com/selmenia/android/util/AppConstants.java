/*
 * Holds preference key names and extra names as constants. Mutable static fields act as
 * process-wide shared state for location and service details, and two methods build runtime
 * permission lists.
 */
package com.selmenia.android.util;

import android.Manifest;

import java.util.ArrayList;

public class AppConstants {


    /**
     * These strings are the SharedPreferences keys that BDriverUtil reads and writes; renaming one
     * leaves values stored under the old key unreachable.
     */
    public final static String STATUS_REMEMBER_ME = "remember me is checked";
    public final static String EMAIL_ADDRESS = "email_address";
    public final static String PASSWORD = "password";
    public final static String LANG_ID = "lang_id";
    public final static String FCM_ID = "fcm_id";
    public final static String GETDEVICEID = "getDeviceId";

    /**
     * Plain statics start at 0.0 and are lost when the process restarts.
     */
    public static double LATTITUDE = 0.0;
    public static double LONGITUDE = 0.0;

    public static boolean NOTIFICATION = false;
    public static String PAYMENT_BY = "";
    public static String SERVICE_ID;
    public static int NOTIFICATION_ID = 1;
    public static String EXTRA_SERVICE = "extra_service";
    public static boolean CANCEL_REQUEST = false;
    public static String SERVICE_COST;
    public static String PHONE_NO;
    public static String CONTACT = "contact";
    public static String SERVICE_CURRENCY;

    private static ArrayList<String> mPermissions = new ArrayList<>();

    public static ArrayList<String> getLocationPermisions(){
        // Each call stores a fresh list in mPermissions, so lists returned earlier keep their own
        // contents.
        mPermissions = new ArrayList<>();
        mPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        return mPermissions;
    }

    public static ArrayList<String> getCallPermission(){
        mPermissions = new ArrayList<>();
        mPermissions.add(Manifest.permission.CALL_PHONE);
        return mPermissions;
    }


}
