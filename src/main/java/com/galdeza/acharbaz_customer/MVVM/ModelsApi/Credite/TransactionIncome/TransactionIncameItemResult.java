/*
 * Wraps a single TransactionIncameItem parsed from "data", together with the reply's result flag
 * and message; the caller checks getResult before using the item.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of affiliate1.
 */
public class TransactionIncameItemResult {

    /**
     * Left false when the "result" key is absent, because it is a primitive boolean.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The whole "data" object becomes one TransactionIncameItem; a reply with no "data" key or a
     * null one leaves this field null.
     */
    @Expose
    @SerializedName("data")
    private TransactionIncameItem transactionIncameItem;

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

    public TransactionIncameItem getTransactionIncameItem() {
        return transactionIncameItem;
    }

    public void setTransactionIncameItem(TransactionIncameItem transactionIncameItem) {
        this.transactionIncameItem = transactionIncameItem;
    }

}
