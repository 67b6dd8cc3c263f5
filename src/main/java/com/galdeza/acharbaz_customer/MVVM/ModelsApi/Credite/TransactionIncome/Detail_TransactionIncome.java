/*
 * Holds one entry of a transaction-income list as Gson reads it from JSON. Every value, including
 * the income amount, is kept as a raw String, so any numeric parsing is left to the caller. Fields
 * whose keys are absent from the JSON stay null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail_TransactionIncome {
    @Expose
    private String cellphone;
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    private String income;
    @Expose
    private String name;
    @SerializedName("successful_ticket")
    private String successfulTicket;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuccessfulTicket() {
        return successfulTicket;
    }

    public void setSuccessfulTicket(String successfulTicket) {
        this.successfulTicket = successfulTicket;
    }
}
