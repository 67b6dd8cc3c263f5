/*
 * Wraps a list of FavoriteServiceManItem under "data" with the result flag and message, and both
 * favourite endpoints share this one reply shape. The caller checks getResult, then reads the
 * list.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of favouriteservicemen1 and favouriteservicemen_cat1.
 */
public class FavoriteServiceManResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * An empty "data" array yields an empty list, and a missing or null one leaves this field
     * null, so the two cases need separate handling.
     */
    @Expose
    @SerializedName("data")
    private List<FavoriteServiceManItem> arrayList_favoriteServiceMan;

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
     * Returns the same list object held here, so edits by the caller change this reply.
     */
    public List<FavoriteServiceManItem> getArrayList_favoriteServiceMan() {
        return arrayList_favoriteServiceMan;
    }

    public void setArrayList_favoriteServiceMan(List<FavoriteServiceManItem> arrayList_favoriteServiceMan) {
        this.arrayList_favoriteServiceMan = arrayList_favoriteServiceMan;
    }

}
