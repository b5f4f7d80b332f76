/*
 * Top-level Gson envelope for the history call: a boxed status code, a message, a size given as
 * text, and the History list, which is null when absent.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryResponse {

    @SerializedName("statusCode")
    @Expose
    public Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("history")
    @Expose
    public List<History> history = null;

}
