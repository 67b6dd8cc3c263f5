/*
 * Reply wrapper whose data array Gson turns into DepartmentItem objects, next to the result flag
 * and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of departments1.
 */
public class DepartmentListResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key; an empty array gives an empty list, so check for both
     * before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<DepartmentItem> arrayList_department;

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
     * Returns the stored list itself.
     */
    public ArrayList<DepartmentItem> getArrayList_department() {
        return arrayList_department;
    }

    public void setArrayList_department(ArrayList<DepartmentItem> arrayList_department) {
        this.arrayList_department = arrayList_department;
    }

}
