/*
 * Holds one service request's summary as Gson reads it from JSON and as Realm can store it. Every
 * field is a String, so coordinates and the created date arrive as text, and any numeric or date
 * parsing falls to the caller. Each realmGet$/realmSet$ pair reads or writes its public field
 * directly, so the interface's accessors and the fields share one storage.
 */
package com.selmenia.android.model.getPymntInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.InfoRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm persist this type. Realm needs a no-argument constructor, and
 * declaring no constructor here provides the default one.
 */
public class Info extends RealmObject implements Serializable, InfoRealmProxyInterface {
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
     * Latitude and longitude stay as strings exactly as the JSON sends them, so a value like
     * "12.5" must be parsed before any arithmetic.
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

    /**
     * The interface accessors hold no logic of their own. A value set through realmSet$paymentBy
     * is the one the paymentBy field then shows, since both touch one field.
     */
    @Override
    public String realmGet$paymentBy() {
        return paymentBy;
    }

    @Override
    public void realmSet$paymentBy(String value) {
        paymentBy = value;
    }

    @Override
    public String realmGet$paymentStatus() {
        return paymentStatus;
    }

    @Override
    public void realmSet$paymentStatus(String value) {
        paymentStatus = value;
    }

    @Override
    public String realmGet$serviceRequestId() {
        return serviceRequestId;
    }

    @Override
    public void realmSet$serviceRequestId(String value) {
        serviceRequestId = value;
    }

    @Override
    public String realmGet$serviceId() {
        return serviceId;
    }

    @Override
    public void realmSet$serviceId(String value) {
        serviceId = value;
    }

    @Override
    public String realmGet$serviceTitle() {
        return serviceTitle;
    }

    @Override
    public void realmSet$serviceTitle(String value) {
        serviceTitle = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        userId = value;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String value) {
        latitude = value;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String value) {
        longitude = value;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(String value) {
        createdDate = value;
    }
}
