/*
 * Wraps the single FAQ reply, parsing data into a FaqFull next to result and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of faqitem1: one FAQ item.
 */
public class FaqFullResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is absent or null, so guard before reading question or answer.
     */
    @Expose
    @SerializedName("data")
    private FaqFull faqFull;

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

    public FaqFull getFaqFull() {
        return faqFull;
    }

    public void setFaqFull(FaqFull faqFull) {
        this.faqFull = faqFull;
    }

}
