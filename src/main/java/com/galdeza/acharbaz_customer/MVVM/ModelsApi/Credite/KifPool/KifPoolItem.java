/*
 * Gson fills these six text fields from one JSON wallet entry, and a list adapter reads them back
 * for display. Each value stays a string, so any number or date handling is left to the caller.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction. "type" is the text "0" for one direction and anything else for
 * the other, as the list adapter reads it.
 */
public class KifPoolItem {

    /**
     * Because "type" is text, a caller should compare it with the string "0" using equals, not ==;
     * a null type fails that test and so falls into the non-"0" case.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("transaction_number")
    private String transactionNumber;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Date and time arrive as two separate strings and are never combined here; a caller that
     * needs one timestamp must join them itself.
     */
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * Amount is text, so any sum or comparison needs parsing first, and parsing an empty or null
     * value throws.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
