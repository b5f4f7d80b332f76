/*
 * Gson body with a driver id and coordinates as Strings; it uses the same keys as
 * DriverUpdateRqst.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitLctnRqst {


    @SerializedName("driver_id")
    @Expose
    public String driverId;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;

}
