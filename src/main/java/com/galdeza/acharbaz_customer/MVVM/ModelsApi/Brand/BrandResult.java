/*
 * Gson reads the brands1 reply into this object: the top-level result and message keys, and the
 * data array turned into Brand objects.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of brands1.
 */
public class BrandResult {

    /**
     * Reads as false when the key is missing.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson fills this interface type with an ArrayList; it stays null when data is absent.
     */
    @Expose
    @SerializedName("data")
    private List<Brand> arrayList_brand;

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

    public List<Brand> getArrayList_brand() {
        return arrayList_brand;
    }

    public void setArrayList_brand(List<Brand> arrayList_brand) {
        this.arrayList_brand = arrayList_brand;
    }

}
