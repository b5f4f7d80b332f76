/*
 * Gson model for one past service request inside HistoryResponse, with user, driver, payment,
 * location and service details as Strings, plus two nested lists.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class History {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("service_request_id")
    @Expose
    public String serviceRequestId;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("driver_id")
    @Expose
    public String driverId;
    @SerializedName("payment_id")
    @Expose
    public String paymentId;
    @SerializedName("payment_status")
    @Expose
    public String paymentStatus;
    /**
     * Kept as text next to serviceCost; nothing here converts either value, so that is left to
     * callers.
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("payment_by")
    @Expose
    public String paymentBy;
    /**
     * Latitude and longitude arrive as Strings and must be parsed, for example with
     * Double.parseDouble, before any numeric use.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The JSON key phone_number fills phoneNo.
     */
    @SerializedName("phone_number")
    @Expose
    public String phoneNo;
    @SerializedName("service_id")
    @Expose
    public String serviceId;
    @SerializedName("service_title")
    @Expose
    public String serviceTitle;
    @SerializedName("service_status")
    @Expose
    public String serviceStatus;
    @SerializedName("service_cost")
    @Expose
    public String serviceCost;
    @SerializedName("area")
    @Expose
    public String area;
    @SerializedName("last_updated_date")
    @Expose
    public String lastUpdatedDate;
    /**
     * Null when the key is missing or null in the JSON, so callers null-check before iterating.
     */
    @SerializedName("additional_service")
    @Expose
    public List<AdditionalService> additionalService = null;
    /**
     * The same null rule applies; each entry is a ServiceType.
     */
    @SerializedName("service_type")
    @Expose
    public List<ServiceType> serviceType = null;

}
