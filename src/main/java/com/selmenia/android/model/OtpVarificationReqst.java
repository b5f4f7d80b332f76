/*
 * Gson body that carries only the code, under the "otp_code" key.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpVarificationReqst {

    @SerializedName("otp_code")
    @Expose
    public String otpCode;

}
