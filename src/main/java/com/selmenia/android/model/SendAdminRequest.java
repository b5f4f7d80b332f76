/*
 * Gson body that sends a free-text message along with the driver id.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendAdminRequest {

    @SerializedName("driver_id")
    @Expose
    public String driverId;
    @SerializedName("message")
    @Expose
    public String message;

}
