/*
 * Request body with a driver's answer to a service request: request id, driver id and a status
 * string, each sent under its snake_case key.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverAcceptanceRqst {


    @SerializedName("service_request_id")
    @Expose
    public String serviceRequestId;
    @SerializedName("driver_id")
    @Expose
    public String driverId;
    @SerializedName("request_status")
    @Expose
    public String requestStatus;

}
