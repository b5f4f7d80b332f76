/*
 * One entry of History.serviceType: product name, icon image reference, cost and created date, all
 * kept as Strings by Gson.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceType {

    @SerializedName("product_name")
    @Expose
    public String productName;
    @SerializedName("icon_image")
    @Expose
    public String iconImage;
    @SerializedName("cost")
    @Expose
    public String cost;
    @SerializedName("created_date")
    @Expose
    public String createdDate;

}
