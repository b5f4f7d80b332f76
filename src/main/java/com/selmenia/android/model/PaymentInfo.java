/*
 * Gson model nested in SubmitPymntRsponse with a payment URL and a status text. Its key
 * "paymentURL" is camelCase, unlike the snake_case keys elsewhere.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInfo {

    @SerializedName("paymentURL")
    @Expose
    public String paymentURL;
    @SerializedName("status")
    @Expose
    public String status;

}
