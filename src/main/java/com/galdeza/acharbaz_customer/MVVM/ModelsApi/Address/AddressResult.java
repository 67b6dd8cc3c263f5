/*
 * Gson builds this from the whole get_address1 reply: result and message come from the top-level
 * keys, and data becomes a list of AddressItem objects.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_address1. A missing "data" leaves the list null.
 */
public class AddressResult {

    /**
     * A primitive, so a reply without result reads as false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private ArrayList<AddressItem> arrayList_address;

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
     * Hands back the list Gson made, not a copy; check it for null before use.
     */
    public ArrayList<AddressItem> getArrayList_address() {
        return arrayList_address;
    }

    public void setArrayList_address(ArrayList<AddressItem> arrayList_address) {
        this.arrayList_address = arrayList_address;
    }

}
