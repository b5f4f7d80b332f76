/*
 * Gson envelope with a status code, a message and the privacy_policy array. The list is null when
 * the key is absent, so check it before reading an entry.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivacyPolicyResponse {

    @SerializedName("statusCode")
    @Expose
    public Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    @SerializedName("privacy_policy")
    @Expose
    public List<PrivacyPolicy> privacyPolicy = null;

}
