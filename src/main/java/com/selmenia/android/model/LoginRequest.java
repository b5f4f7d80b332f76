/*
 * Gson body for login that sends username, password, login type, device token and user type.
 * loginType is a String, not LOGIN_TYPE, so callers convert it.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("login_type")
    @Expose
    public String loginType;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("device_token")
    @Expose
    public String deviceToken;
 
    @SerializedName("user_type")
    @Expose
    public String userType;

}
