/*
 * Gson reads the company_get_member1 reply into this object, turning the data array into
 * CompanyMemberItem objects beside the top-level result and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of company_get_member1.
 */
public class CompanyMemberListResult {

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
    private ArrayList<CompanyMemberItem> arrayList_members;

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
     * Returned as Gson built it, not copied; null when data is absent, so check before iterating.
     */
    public ArrayList<CompanyMemberItem> getArrayList_members() {
        return arrayList_members;
    }

    public void setArrayList_members(ArrayList<CompanyMemberItem> arrayList_members) {
        this.arrayList_members = arrayList_members;
    }

}
