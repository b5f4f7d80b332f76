package com.selmenia.android.model.getPymntInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm also stores this class, so its fields define a local schema, and changing them needs a
 * migration.
 */
public class Info extends RealmObject implements Serializable {
    @SerializedName("service_request_id")
    @Expose
    public String serviceRequestId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("service_id")
    @Expose
    public String serviceId;
    @SerializedName("service_title")
    @Expose
    public String serviceTitle;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("payment_status")
    @Expose
    public String paymentStatus;
    @SerializedName("payment_by")
    @Expose
    public String paymentBy;
    /**
     * Latitude and longitude arrive as strings and must be parsed before numeric use.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("created_date")
    @Expose
    public String createdDate;

}
