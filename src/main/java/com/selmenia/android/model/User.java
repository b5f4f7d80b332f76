/*
 * Profile of a user that serves both as a Gson model, as in LoginResponse.user, and as a Realm
 * object stored on the device. All seventeen fields are Strings with snake_case JSON keys. userId
 * is the primary key, so Realm keeps at most one User for each id.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject implements UserRealmProxyInterface {

    /**
     * As the primary key, this must be unique among stored users; Realm's copyToRealmOrUpdate uses
     * it to replace an existing row instead of adding a second one.
     */
    @SerializedName("user_id")
    @Expose
    @PrimaryKey
    public String userId;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("email_address")
    @Expose
    public String emailAddress;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("country_code")
    @Expose
    public String countryCode;
    @SerializedName("phone_number")
    @Expose
    public String phoneNumber;
    @SerializedName("notification_settings")
    @Expose
    public String notificationSettings;
    @SerializedName("u_language")
    @Expose
    public String uLanguage;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("created_date")
    @Expose
    public String createdDate;
    @SerializedName("last_updated_date")
    @Expose
    public String lastUpdatedDate;
    @SerializedName("reg_mode")
    @Expose
    public String regMode;
    @SerializedName("mobile_verification")
    @Expose
    public String mobileVerification;
    @SerializedName("device_token")
    @Expose
    public String deviceToken;
    @SerializedName("login_type")
    @Expose
    public String loginType;
    @SerializedName("user_type")
    @Expose
    public String userType;

    /**
     * Each realmGet$ accessor returns its field directly; only userId, firstName, phoneNumber and
     * emailAddress have one.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$emailAddress() {
        return emailAddress;
    }
}
