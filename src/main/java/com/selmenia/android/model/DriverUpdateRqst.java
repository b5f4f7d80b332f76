/*
 * Gson body that pairs a driver id with coordinates; latitude and longitude are Strings, so
 * callers format the numbers before sending.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverUpdateRqst {


    @SerializedName("driver_id")
    @Expose
    public String driverId;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("latitude")
    @Expose
    public String latitude;

}
