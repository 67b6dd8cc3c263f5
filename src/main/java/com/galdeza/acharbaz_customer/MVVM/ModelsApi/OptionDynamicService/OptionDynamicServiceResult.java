/*
 * Wraps a reply in a result flag, a message and the question list under "data"; Gson decodes each
 * list element into an OptionDynamicService in JSON order.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of dynamic_sections1.
 */
public class OptionDynamicServiceResult {

    /**
     * A primitive, so a missing "result" key reads as false rather than null.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null, not empty, when the reply lacks "data"; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<OptionDynamicService> arrayList_OptionDynamic;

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

    public ArrayList<OptionDynamicService> getArrayList_OptionDynamic() {
        return arrayList_OptionDynamic;
    }

    public void setArrayList_OptionDynamic(ArrayList<OptionDynamicService> arrayList_OptionDynamic) {
        this.arrayList_OptionDynamic = arrayList_OptionDynamic;
    }

}
