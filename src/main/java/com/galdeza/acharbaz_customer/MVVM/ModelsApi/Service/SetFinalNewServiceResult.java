/*
 * Top-level reply wrapper: Gson fills result and message from the top of the JSON and parses the
 * nested data object into a SetFinalNewServiceItem, read through getSetFinalNewServiceItem.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of registerticket2.
 */
public class SetFinalNewServiceResult {

    /**
     * False both when the key is absent and when the server sends false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key or data is null, so check it before reading isRegister
     * or estimate.
     */
    @Expose
    @SerializedName("data")
    private SetFinalNewServiceItem setFinalNewServiceItem;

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

    public SetFinalNewServiceItem getSetFinalNewServiceItem() {
        return setFinalNewServiceItem;
    }

    public void setSetFinalNewServiceItem(SetFinalNewServiceItem setFinalNewServiceItem) {
        this.setFinalNewServiceItem = setFinalNewServiceItem;
    }

}
