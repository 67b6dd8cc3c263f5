package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket number of the user, shown and sent as it is.
 */
public class TicketNumbersListItem {

    @Expose
    @SerializedName("datimstamp")
    private String datimstamp;

    public String getDatimstamp() {
        return datimstamp;
    }

    public void setDatimstamp(String datimstamp) {
        this.datimstamp = datimstamp;
    }

}
