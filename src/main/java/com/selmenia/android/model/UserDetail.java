/*
 * Gson model for the customer side of a service request: name, phone, service, coordinates, cost
 * and payment details, all as Strings. Because it is Serializable, the whole object can be put in
 * an Intent extra or a Bundle.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes it, and objects serialized before that change then fail to read back.
 */
public class UserDetail implements Serializable {

    @SerializedName("service_request_id")
    @Expose
    public String serviceRequestId;
    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("phone_number")
    @Expose
    public String phoneNo;
    @SerializedName("service_title")
    @Expose
    public String serviceTitle;

    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("created_date")
    @Expose
    public String createdDate;
    @SerializedName("service_cost")
    @Expose
    public String serviceCost;
    @SerializedName("payment_by")
    @Expose
    public String paymentBy;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("mobile_verification")
    @Expose
    public String mobileVerification;
}
