/*
 * Wraps the single-service reply: result flag, message and one DetileServiceInfoItem decoded from
 * "data".
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_service1.
 */
public class DetileServiceInfoResult {

    /**
     * Primitive, so a missing key gives false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    /**
     * Null when the reply has no message key.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A single object, not a list; null when "data" is missing, so guard it before reading any
     * detail field.
     */
    @Expose
    @SerializedName("data")
    private DetileServiceInfoItem detileServiceInfoItem;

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

    public DetileServiceInfoItem getDetileServiceInfoItem() {
        return detileServiceInfoItem;
    }

    public void setDetileServiceInfoItem(DetileServiceInfoItem detileServiceInfoItem) {
        this.detileServiceInfoItem = detileServiceInfoItem;
    }

}
