/*
 * Wraps the wallet transaction list: Gson puts the "data" array into a List of KifPoolItem beside
 * the result flag and message. The caller checks getResult, then reads the list.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of wallet_transactions1.
 */
public class KifPoolResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Bound to "data" despite its name; a missing or null "data" leaves this null rather than
     * empty, while an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<KifPoolItem> arrayList_Income_affiliate_kifPool;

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
     * Returns the stored list, not a copy, so changes made by the caller show up in this object.
     */
    public List<KifPoolItem> getArrayList_Income_affiliate_kifPool() {
        return arrayList_Income_affiliate_kifPool;
    }

    public void setArrayList_Income_affiliate_kifPool(List<KifPoolItem> arrayList_Income_affiliate_kifPool) {
        this.arrayList_Income_affiliate_kifPool = arrayList_Income_affiliate_kifPool;
    }

}
