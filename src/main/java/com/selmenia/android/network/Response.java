/*
 * Status-only reply body. Here statusCode is kept as a String, unlike the Integer in
 * GetPaymentInfo.
 */
package com.selmenia.android.network;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("statusCode")
    public String statusCode;
    @SerializedName("statusMessage")
    public String statusMessage;


}
