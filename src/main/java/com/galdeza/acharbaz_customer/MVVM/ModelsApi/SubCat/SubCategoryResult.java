/*
 * Reply wrapper whose data array Gson parses element by element into SubCategory objects, beside
 * the result flag and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of subcats1.
 */
public class SubCategoryResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is absent, while an empty array yields an empty list, so both cases need
     * handling before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<SubCategory> arrayList_subCategory;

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
     * Hands back the stored list itself, not a copy.
     */
    public ArrayList<SubCategory> getArrayList_subCategory() {
        return arrayList_subCategory;
    }

    public void setArrayList_subCategory(ArrayList<SubCategory> arrayList_subCategory) {
        this.arrayList_subCategory = arrayList_subCategory;
    }

}
