/*
 * Gson reply to login with a boxed status code, a message, session, refresh and device tokens, and
 * the user. Because User is also a Realm model, the parsed user can be stored on the device.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("statusCode")
    @Expose
    public Integer statusCode;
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
    @SerializedName("user")
    @Expose
    public User user;
}
