/*
 * Gson target for the payment-info reply: a status code and message, one request summary in info,
 * and the list of service entries the server offers.
 */
package com.selmenia.android.model.getPymntInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPaymentInfo implements Serializable{

    @SerializedName("statusCode")
    @Expose
    public Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    @SerializedName("info")
    @Expose
    public Info info;
    @SerializedName("services")
    @Expose
    public List<Service> services = null;

}
