/*
 * Gson body that sends the current refresh token under "current_refresh_token".
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRefreshTokenRqst {


    @SerializedName("current_refresh_token")
    @Expose
    public String currentRefreshToken;

}
