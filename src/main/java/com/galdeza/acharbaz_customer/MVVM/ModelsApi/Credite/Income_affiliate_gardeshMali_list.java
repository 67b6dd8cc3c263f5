/*
 * Describes one entry as four text values, type, status, amount and date, that Gson fills straight
 * from the JSON keys of the same names.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One paid affiliate entry. The amount is text; GlobalValue.SetPrice formats it.
 */
public class Income_affiliate_gardeshMali_list {

    /**
     * Both type and status stay raw text; nothing here limits them to a fixed set, so any
     * comparison against expected values happens in the caller.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * The date is kept exactly as the server sends it; no parsing or reformatting happens in this
     * class.
     */
    @Expose
    @SerializedName("date")
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
