/*
 * Gson model nested in SubmitPymntRsponse. price is a boxed Float and is null if the key is
 * missing, while the other two fields stay text.
 */
package com.selmenia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("price")
    @Expose
    public Float price;
    @SerializedName("additional_charge")
    @Expose
    public String additionalCharge;
    @SerializedName("additional_service_status")
    @Expose
    public String additionalServiceStatus;

}
