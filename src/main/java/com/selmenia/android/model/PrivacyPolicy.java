/*
 * One record from PrivacyPolicyResponse: id, url, the text under "data", and the creation date,
 * all Strings.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivacyPolicy {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("data")
    @Expose
    public String data;
    @SerializedName("created_date")
    @Expose
    public String createdDate;

}
