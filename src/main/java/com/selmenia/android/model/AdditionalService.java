/*
 * Gson model for one extra service attached to a request, as nested in History.additionalService.
 * Every value is kept as a String, including price and created_date, so callers parse numbers and
 * dates themselves.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalService {

    @SerializedName("service_request_id")
    @Expose
    public String serviceRequestId;
    @SerializedName("service_id")
    @Expose
    public String serviceId;
    @SerializedName("payment_status")
    @Expose
    public String paymentStatus;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("created_date")
    @Expose
    public String createdDate;
    @SerializedName("service_title")
    @Expose
    public String serviceTitle;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("payment_by")
    @Expose
    public String paymentBy;

}
