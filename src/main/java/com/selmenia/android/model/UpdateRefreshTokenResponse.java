/*
 * Gson reply with new session and refresh tokens, the device token and the user id. Its statusCode
 * is a String, unlike the Integer in LoginResponse, so compare it as text.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRefreshTokenResponse {

    @SerializedName("statusCode")
    @Expose
    public String statusCode;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    @SerializedName("session_token")
    @Expose
    public String sessionToken;
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;
    @SerializedName("device_token")
    @Expose
    public String deviceToken;
    @SerializedName("user_id")
    @Expose
    public String userId;

}
