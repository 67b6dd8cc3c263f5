/*
 * Gson reads the get_provinces1 reply into this object, turning the data array into Provinces
 * objects beside the top-level result and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.City;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_provinces1.
 */
public class ProvincesResult {

    /**
     * A missing result reads as false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<Provinces> arrayList_provinces;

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
     * Returned as Gson built it, not copied; null when the reply has no data.
     */
    public List<Provinces> getArrayList_provinces() {
        return arrayList_provinces;
    }

    public void setArrayList_provinces(List<Provinces> arrayList_provinces) {
        this.arrayList_provinces = arrayList_provinces;
    }

}
