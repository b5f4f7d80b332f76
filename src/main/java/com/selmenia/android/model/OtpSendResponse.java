/*
 * Gson reply with status, message, code and expiry, all Strings, including statusCode. The fields
 * are private and have no accessors; Gson fills them by reflection.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpSendResponse {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("otp_code")
    @Expose
    private String otpCode;
    @SerializedName("otp_exp_time")
    @Expose
    private String otpExpTime;

}
