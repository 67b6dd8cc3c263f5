/*
 * Gson reads the get_companies1 reply into this object: the top-level result and message, and the
 * data array as a list of CompanyItems.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_companies1.
 */
public class CompanyListResult {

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
    private ArrayList<CompanyItems> arrayList_company;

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
     * Returns the list Gson made, not a copy; null when the reply has no data.
     */
    public ArrayList<CompanyItems> getArrayList_company() {
        return arrayList_company;
    }

    public void setArrayList_company(ArrayList<CompanyItems> arrayList_company) {
        this.arrayList_company = arrayList_company;
    }

}
