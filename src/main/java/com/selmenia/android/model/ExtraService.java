/*
 * Plain holder for an extra service's id, title, currency and cost, filled only through the
 * constructor. It has no Gson annotations, so any JSON form uses the field names.
 */
package com.selmenia.android.model;

public class ExtraService {

    public String extraServiceId;
    public String extraServiceTitle;
    public String currency;
    public String extraServiceCost;

    public ExtraService(String serviceId, String serviceTitle, String currency, String cost) {

        this.extraServiceId = serviceId;
        this.extraServiceTitle = serviceTitle;
        this.currency = currency;
        this.extraServiceCost = cost;
}
}
