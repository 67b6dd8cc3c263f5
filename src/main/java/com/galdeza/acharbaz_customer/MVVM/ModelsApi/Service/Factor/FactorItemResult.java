/*
 * Wraps the invoice reply: result flag, message and one FactorItem object from "data".
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of servicestatus1: the invoice of a service.
 */
public class FactorItemResult {

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    /**
     * Null if the reply has no message.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent or JSON null; the nested invoice and its totals are then
     * unreachable.
     */
    @Expose
    @SerializedName("data")
    private FactorItem factorItem;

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

    public FactorItem getFactorItem() {
        return factorItem;
    }

    public void setFactorItem(FactorItem factorItem) {
        this.factorItem = factorItem;
    }

}
