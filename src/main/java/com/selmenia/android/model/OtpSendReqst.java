/*
 * Gson request body with a single "mobile" field.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpSendReqst {


    @SerializedName("mobile")
    @Expose
    public String mobile;

}
