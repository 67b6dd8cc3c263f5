/*
 * Reply wrapper: Gson parses the data array into TicketNumbersListItem objects, each carrying one
 * datimstamp string, beside result and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_ticket_numbers_app.
 */
public class TicketNumbersListResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is absent; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<TicketNumbersListItem> arrayList_ticketNumbersListItem;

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
     * Returns the stored list itself, so changes to it change this reply.
     */
    public ArrayList<TicketNumbersListItem> getArrayList_ticketNumbersListItem() {
        return arrayList_ticketNumbersListItem;
    }

    public void setArrayList_ticketNumbersListItem(ArrayList<TicketNumbersListItem> arrayList_ticketNumbersListItem) {
        this.arrayList_ticketNumbersListItem = arrayList_ticketNumbersListItem;
    }

}
