/*
 * Wraps the search reply: a result flag, a message and the hits under "data", each decoded into
 * SearchHome in JSON order.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of search_tag1.
 */
public class SearchHomeResult {

    /**
     * Primitive, so a missing key yields false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null rather than empty when "data" is missing; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<SearchHome> arrayList_searchHome;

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

    public ArrayList<SearchHome> getArrayList_searchHome() {
        return arrayList_searchHome;
    }

    public void setArrayList_searchHome(ArrayList<SearchHome> arrayList_searchHome) {
        this.arrayList_searchHome = arrayList_searchHome;
    }

}
