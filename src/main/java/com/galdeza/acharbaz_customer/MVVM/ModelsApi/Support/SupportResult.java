/*
 * Wraps the help home reply, parsing data into a SupportItem next to the result flag and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of faq1: the help home page's FAQ and training categories and the user's answer count.
 */
public class SupportResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is missing, in which case neither list nor the answer count can be read.
     */
    @Expose
    @SerializedName("data")
    private SupportItem supportItem;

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

    public SupportItem getSupportItem() {
        return supportItem;
    }

    public void setSupportItem(SupportItem supportItem) {
        this.supportItem = supportItem;
    }

}
