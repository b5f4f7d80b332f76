/*
 * One offered service entry inside GetPaymentInfo.services, with its title, two icon references,
 * cost, status and currency, all kept as strings.
 */
package com.selmenia.android.model.getPymntInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Service implements Serializable{
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("service_title")
    @Expose
    public String serviceTitle;
    @SerializedName("selected_icon")
    @Expose
    public String selectedIcon;
    /**
     * Gson matches the JSON key exactly as written, so the "uselected_icon" spelling must be kept
     * here or the field stays null.
     */
    @SerializedName("uselected_icon")
    @Expose
    public String uselectedIcon;
    @SerializedName("service_cost")
    @Expose
    public String serviceCost;
    @SerializedName("service_status")
    @Expose
    public String serviceStatus;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("last_updated_date")
    @Expose
    public String lastUpdatedDate;
}
