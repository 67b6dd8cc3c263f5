/*
 * Holds the reply's result flag, message and a list of Income_affiliate_gardeshMali_list entries
 * taken from "data". Gson fills the fields from JSON, and the caller reads the flag before walking
 * the list.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of affiliate_paid1.
 */
public class Income_affiliate_gardeshMali_Result {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson builds this list from the "data" array; an empty array gives an empty list, while a
     * missing or null "data" leaves the field null, so callers that loop over it must check for
     * null first.
     */
    @Expose
    @SerializedName("data")
    private List<Income_affiliate_gardeshMali_list> arrayList_Income_affiliate_gardeshMali;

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

    /**
     * Hands back the stored list itself, so a caller that adds or removes entries changes this
     * object too.
     */
    public List<Income_affiliate_gardeshMali_list> getArrayList_Income_affiliate_gardeshMali() {
        return arrayList_Income_affiliate_gardeshMali;
    }

    public void setArrayList_Income_affiliate_gardeshMali(List<Income_affiliate_gardeshMali_list> arrayList_Income_affiliate_gardeshMali) {
        this.arrayList_Income_affiliate_gardeshMali = arrayList_Income_affiliate_gardeshMali;
    }

}
