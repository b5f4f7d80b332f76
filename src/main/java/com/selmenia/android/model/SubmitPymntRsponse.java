/*
 * Gson reply to a payment submission that nests a PaymentInfo and an Info next to the boxed status
 * code and message.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitPymntRsponse {


    @SerializedName("statusCode")
    @Expose
    public Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    @SerializedName("paymentInfo")
    @Expose
    public PaymentInfo paymentInfo;
    @SerializedName("info")
    @Expose
    public Info info;

}
