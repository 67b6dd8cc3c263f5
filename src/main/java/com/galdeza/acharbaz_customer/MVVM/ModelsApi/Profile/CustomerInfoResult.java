/*
 * Pairs the result flag and message of the profile reply with a single CustomerInfo object decoded
 * from "data", not a list.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of customerinfo1.
 */
public class CustomerInfoResult {

    /**
     * A primitive boolean, so an absent key gives false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is missing or JSON null, so check it before reading any profile field.
     */
    @Expose
    @SerializedName("data")
    private CustomerInfo customerInfo;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

}
