/*
 * Reply wrapper whose data array Gson parses into Faqlist entries, read through getArrayList_faq,
 * with result and message at the top level.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of faqlist1: the FAQ titles of one category.
 */
public class FaqListResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Which Faqlist keys are filled depends on what each entry carries; the list itself is null
     * when data is absent.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Faqlist> arrayList_faq;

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

    public ArrayList<Faqlist> getArrayList_faq() {
        return arrayList_faq;
    }

    public void setArrayList_faq(ArrayList<Faqlist> arrayList_faq) {
        this.arrayList_faq = arrayList_faq;
    }

}
