/*
 * Holds the count and amount of the "successful_ticket" JSON object as two strings that Gson fills
 * directly.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "successful_ticket" object of TransactionIncameItem. Both values are kept as text.
 */
public class SuccessfulTicket_TransactionIncome {

    /**
     * Count is text, so a numeric use needs Integer.parseInt, which throws on null, empty or
     * non-digit text.
     */
    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("amount")
    private String amount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
