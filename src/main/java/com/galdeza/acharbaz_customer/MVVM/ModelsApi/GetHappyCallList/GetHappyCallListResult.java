/*
 * Holds the reply's result flag, message and a list of Happycall parsed from "data", reusing the
 * Home package's Happycall type so both replies parse into one shape.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Happycall;

import java.util.ArrayList;

/**
 * Reply of get_happycall1. Each entry has the same keys as Home's "happycall" block.
 */
public class GetHappyCallListResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as the concrete ArrayList, so Gson builds an ArrayList directly; a missing or null
     * "data" leaves the field null, and an empty array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Happycall> arrayList_happycallList;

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
     * Returns the stored ArrayList itself, so the caller must not assume it holds a private copy.
     */
    public ArrayList<Happycall> getArrayList_happycallList() {
        return arrayList_happycallList;
    }

    public void setArrayList_happycallList(ArrayList<Happycall> arrayList_happycallList) {
        this.arrayList_happycallList = arrayList_happycallList;
    }

}
