/*
 * Wraps the reply listing finished services: result flag, message and a list under "data" decoded
 * element by element into ServiceIsSet.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of archivedjobs1.
 */
public class ArchiveServiceResult {

    /**
     * False when the key is missing, since the field is a primitive.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent; the list order follows the JSON array.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<ServiceIsSet> arrayList_service;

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

    public ArrayList<ServiceIsSet> getArrayList_service() {
        return arrayList_service;
    }

    public void setArrayList_service(ArrayList<ServiceIsSet> arrayList_service) {
        this.arrayList_service = arrayList_service;
    }

}
