/*
 * Gson body for submitting a payment for a service request, with user, price, payer and comments.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitPymntInfoRqst {


    @SerializedName("service_request_id")
    @Expose
    public String serviceRequestId;
    /**
     * Unlike the other models, service_id is a list here, so several service ids go out as one
     * JSON array. Under Gson's default settings, a null list is left out of the output rather than
     * sent as null.
     */
    @SerializedName("service_id")
    @Expose
    public List<String> serviceId = null;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("payment_by")
    @Expose
    public String paymentBy;
    @SerializedName("comments")
    @Expose
    public String comments;

}
